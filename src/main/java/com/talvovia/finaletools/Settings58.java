package com.talvovia.finaletools;

/**
 * Document settings record 58: the line width of staff lines; the line width of thin barlines.
 */
final class Settings58 extends OtherNoInci
{
    private short staffLineThickness = 0;
    private short barlineThinThickness = 0;

    Settings58(Pdk fx, Version version)
    {
        super(fx, Extag.OT_SETTINGS58, version);
    }

    public short getStaffLineThickness()
    {
        return staffLineThickness;
    }

    public void setStaffLineThickness(short staffLineThickness)
    {
        this.staffLineThickness = staffLineThickness;
    }

    public short getBarlineThinThickness()
    {
        return barlineThinThickness;
    }

    public void setBarlineThinThickness(short barlineThinThickness)
    {
        this.barlineThinThickness = barlineThinThickness;
    }
}
