package com.talvovia.finaletools;

/**
 * Document record of a staff of the score: its name.
 */
final class Staff extends OtherNoInci
{
    private String name = "";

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
}
