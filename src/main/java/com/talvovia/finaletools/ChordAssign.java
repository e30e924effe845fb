package com.talvovia.finaletools;

/**
 * Document record assigning a chord to a staff in a measure, kept under the measure
 * and an inci: its root and the ChordSuffix record of its suffix.
 */
final class ChordAssign extends Other
{
    private short staff = 0;
    private int edu = 0;
    private String rootStep = "C";
    private short rootAlter = 0;
    private short suffixID = 0;

    ChordAssign(Pdk fx)
    {
        super(fx, Extag.OT_CHORD_ASSIGN);
    }

    public short getStaff()
    {
        return staff;
    }

    public int getEdu()
    {
        return edu;
    }

    public String getRootStep()
    {
        return rootStep;
    }

    public short getRootAlter()
    {
        return rootAlter;
    }

    public short getSuffixID()
    {
        return suffixID;
    }
}
