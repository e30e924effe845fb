package com.talvovia.finaletools;

/**
 * Base class of the "Other" records that have one record per cmper (inci 0).
 */
abstract class OtherNoInci extends Other
{
    OtherNoInci(Pdk fx, short tag)
    {
        super(fx, tag);
    }

    OtherNoInci(Pdk fx, short tag, Version version)
    {
        super(fx, tag, version);
    }

    /** Read a record kept alone under cmper 0, such as a settings record. */
    boolean load()
    {
        return load((short) 0);
    }

    boolean load(short newCmper)
    {
        return load(newCmper, (short) 0);
    }

    boolean next(short newCmper)
    {
        return next(newCmper, (short) 0);
    }

    boolean create(short newCmper)
    {
        return create(newCmper, (short) 0);
    }
}
