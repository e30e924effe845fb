package com.talvovia.finaletools;

/**
 * Document settings record 15: the longest space a lyric hyphen may span.
 */
final class Settings15 extends OtherNoInci
{
    private short maxHyphenSpace = 0;

    Settings15(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS15);
    }

    public short getMaxHyphenSpace()
    {
        return maxHyphenSpace;
    }

    public void setMaxHyphenSpace(short maxHyphenSpace)
    {
        this.maxHyphenSpace = maxHyphenSpace;
    }
}
