package com.talvovia.finaletools;

/**
 * Document record assigning a text expression to a staff in a measure, kept
 * under the measure and an inci.
 */
final class MeasExprAssign extends Other
{
    private short textExpressionID = 0;
    private short staff = 0;
    private int edu = 0;

    MeasExprAssign(Pdk fx)
    {
        super(fx, Extag.OT_MEAS_EXPR_ASSIGN);
    }

    public short getTextExpressionID()
    {
        return textExpressionID;
    }

    public void setTextExpressionID(short textExpressionID)
    {
        this.textExpressionID = textExpressionID;
    }

    public short getStaff()
    {
        return staff;
    }

    public void setStaff(short staff)
    {
        this.staff = staff;
    }

    public int getEdu()
    {
        return edu;
    }

    public void setEdu(int edu)
    {
        this.edu = edu;
    }
}
