/*
 * Carries the ending bracket line width of settings record 72, read with load() under cmper 0.
 */
package com.talvovia.finaletools;

/**
 * Document settings record 72: the line width of ending brackets.
 */
final class Settings72 extends OtherNoInci
{
    private short endingLineThickness = 0;

    /**
     * Takes a Version instead of using fx.getVersion() as the one-argument constructors do.
     */
    Settings72(Pdk fx, Version version)
    {
        super(fx, Extag.OT_SETTINGS72, version);
    }

    public short getEndingLineThickness()
    {
        return endingLineThickness;
    }

    public void setEndingLineThickness(short endingLineThickness)
    {
        this.endingLineThickness = endingLineThickness;
    }
}
