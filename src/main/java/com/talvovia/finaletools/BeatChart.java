package com.talvovia.finaletools;

/**
 * Document record of a measure's beat chart, under the measure number: the
 * horizontal position in EVPU of each beat position in EDU, in order.
 */
final class BeatChart extends OtherNoInci
{
    private int[] edus = new int[0];
    private int[] posis = new int[0];

    BeatChart(Pdk fx)
    {
        super(fx, Extag.OT_BEAT_CHART);
    }

    /** The position of the last entry: the width the chart spans. */
    public int getMaxPosi()
    {
        return posis.length == 0 ? 0 : posis[posis.length - 1];
    }

    /** The EDU of the entry whose position is closest to the EVPU value. */
    public int closestEduFromEvpu(int evpu)
    {
        int best = 0;
        for (int i = 1; i < posis.length; i++)
            if (Math.abs(posis[i] - evpu) < Math.abs(posis[best] - evpu))
                best = i;
        return edus.length == 0 ? 0 : edus[best];
    }
}
