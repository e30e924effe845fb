package com.talvovia.finaletools;

/**
 * Document record of a staff of the score: its name and number of lines.
 */
final class Staff extends OtherNoInci
{
    private String name = "";
    private short lines = 5;

    Staff(Pdk fx)
    {
        super(fx, Extag.OT_STAFF);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public short getLines()
    {
        return lines;
    }

    public void setLines(short lines)
    {
        this.lines = lines;
    }
}
