/*
 * Carries the heavy barline width of settings record 67, read with load() under cmper 0.
 */
package com.talvovia.finaletools;

/**
 * Document settings record 67: the line width of heavy barlines.
 */
final class Settings67 extends OtherNoInci
{
    /**
     * Stays 0 until a record is loaded or set.
     */
    private short barlineHeavyThickness = 0;

    Settings67(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS67);
    }

    public short getBarlineHeavyThickness()
    {
        return barlineHeavyThickness;
    }

    public void setBarlineHeavyThickness(short barlineHeavyThickness)
    {
        this.barlineHeavyThickness = barlineHeavyThickness;
    }
}
