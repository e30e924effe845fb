package com.talvovia.finaletools;

/**
 * Document settings record 23: the size of grace notes, in percent.
 */
final class Settings23 extends OtherNoInci
{
    private short graceNoteSize = 0;

    Settings23(Pdk fx)
    {
        super(fx, Extag.OT_SETTINGS23);
    }

    public short getGraceNoteSize()
    {
        return graceNoteSize;
    }

    public void setGraceNoteSize(short graceNoteSize)
    {
        this.graceNoteSize = graceNoteSize;
    }
}
