package com.talvovia.finaletools;

/**
 * Document record of line and field values, one per cmper; values[1] of
 * record 11 holds the wedge line width.
 */
final class FieldInfo extends OtherNoInci
{
    private final short[] values = new short[8];

    FieldInfo(Pdk fx)
    {
        super(fx, Extag.OT_FIELD_INFO);
    }

    public short getValues(int index)
    {
        return values[index];
    }

    public void setValues(int index, short value)
    {
        values[index] = value;
    }
}
