/*
 * Carries settings record 62's beam thickness, read with load() under cmper 0.
 */
package com.talvovia.finaletools;

/**
 * Document settings record 62: the thickness of beams.
 */
final class Settings62 extends OtherNoInci
{
    /**
     * Held as an int, unlike the short values of the other settings records.
     */
    private int beamThickness = 0;

    Settings62(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS62);
    }

    public int getBeamThickness()
    {
        return beamThickness;
    }

    public void setBeamThickness(int beamThickness)
    {
        this.beamThickness = beamThickness;
    }
}
