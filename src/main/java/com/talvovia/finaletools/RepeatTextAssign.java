package com.talvovia.finaletools;

/**
 * Document record assigning a text repeat to a staff in a measure, kept under the
 * measure and an inci. The repeat's text is the TX_TEXT_REPEAT raw text and its
 * style the TextRepeatStyle record of the same number.
 */
final class RepeatTextAssign extends Other
{
    private short staff = 0;
    private short repeatID = 0;

    RepeatTextAssign(Pdk fx)
    {
        super(fx, Extag.OT_REPEAT_TEXT_ASSIGN);
    }

    public short getStaff()
    {
        return staff;
    }

    public short getRepeatID()
    {
        return repeatID;
    }
}
