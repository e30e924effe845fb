/*
 * Carries the stem line width of settings record 64, read with load() under cmper 0.
 */
package com.talvovia.finaletools;

/**
 * Document settings record 64: the line width of stems.
 */
final class Settings64 extends OtherNoInci
{
    /**
     * Stays 0 until loaded or set.
     */
    private short stemThickness = 0;

    Settings64(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS64);
    }

    public short getStemThickness()
    {
        return stemThickness;
    }

    public void setStemThickness(short stemThickness)
    {
        this.stemThickness = stemThickness;
    }
}
