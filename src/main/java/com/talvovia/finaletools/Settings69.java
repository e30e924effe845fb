/*
 * Carries the tuplet bracket line width of settings record 69, read with load() under cmper 0.
 */
package com.talvovia.finaletools;

/**
 * Document settings record 69: the line width of tuplet brackets.
 */
final class Settings69 extends OtherNoInci
{
    /**
     * Stays 0 until a record is loaded or set.
     */
    private short tupletBracketThickness = 0;

    Settings69(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS69);
    }

    public short getTupletBracketThickness()
    {
        return tupletBracketThickness;
    }

    public void setTupletBracketThickness(short tupletBracketThickness)
    {
        this.tupletBracketThickness = tupletBracketThickness;
    }
}
