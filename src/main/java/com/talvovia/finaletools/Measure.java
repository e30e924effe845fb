package com.talvovia.finaletools;

/**
 * Document record of a measure of the score. A measure that does not count
 * in the measure numbers, such as a pickup, ignores its number.
 */
final class Measure extends OtherNoInci
{
    private boolean ignoreNumber = false;

    Measure(Pdk fx)
    {
        super(fx, Extag.OT_MEASURE);
    }

    public boolean isIgnoreNumber()
    {
        return ignoreNumber;
    }

    public void setIgnoreNumber(boolean ignoreNumber)
    {
        this.ignoreNumber = ignoreNumber;
    }
}
