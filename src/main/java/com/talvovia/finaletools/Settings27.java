/*
 * Carries the enclosure line width of settings record 27, read with load() under cmper 0.
 */
package com.talvovia.finaletools;

/**
 * Document settings record 27: the line width of enclosures.
 */
final class Settings27 extends OtherNoInci
{
    /**
     * Stays 0 until a record is loaded or the setter is called.
     */
    private short enclosureThickness = 0;

    Settings27(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS27);
    }

    public short getEnclosureThickness()
    {
        return enclosureThickness;
    }

    public void setEnclosureThickness(short enclosureThickness)
    {
        this.enclosureThickness = enclosureThickness;
    }
}
