package com.talvovia.finaletools;

/**
 * Document record of one clef in a staff's clef list: the clef number and
 * the EDU where it starts. Kept under the list number and its position.
 */
final class ClefElement extends Other
{
    private short clef = 0;
    private int clefEdu = 0;

    ClefElement(Pdk fx)
    {
        super(fx, Extag.OT_CLEF_ELEMENT);
    }

    public short getClef()
    {
        return clef;
    }

    public int getClefEdu()
    {
        return clefEdu;
    }
}
