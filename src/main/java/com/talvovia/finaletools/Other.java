package com.talvovia.finaletools;

/**
 * Base class of the host's "Other" records, kept under a cmper and an inci.
 * The fields of a subclass are the record's data.
 */
abstract class Other
{
    private final Pdk fx;
    private final short tag;
    private final Version version;
    private short cmper = 0;
    private short inci = 0;

    Other(Pdk fx, short tag)
    {
        this(fx, tag, fx.getVersion());
    }

    Other(Pdk fx, short tag, Version version)
    {
        this.fx = fx;
        this.tag = tag;
        this.version = version;
    }

    public short getCmper()
    {
        return cmper;
    }

    public short getInci()
    {
        return inci;
    }

    public Version getVersion()
    {
        return version;
    }

    /** Read the record at (cmper, inci) into this object. */
    boolean load(short newCmper, short newInci)
    {
        return found(fx.loadRecord(tag, newCmper, (short) 0, newInci, this));
    }

    /** Read the first record after (cmper, inci) in key order. */
    boolean next(short newCmper, short newInci)
    {
        return found(fx.nextRecord(tag, newCmper, (short) 0, newInci, this));
    }

    /** Store this object as a new record; -1 asks for the next free cmper or inci. */
    boolean create(short newCmper, short newInci)
    {
        return found(fx.createRecord(tag, newCmper, (short) 0, newInci, this));
    }

    /** Write this object back to its record. */
    boolean save()
    {
        return fx.saveRecord(tag, cmper, (short) 0, inci, this);
    }

    /** Remove this object's record. */
    boolean delete()
    {
        return fx.deleteRecord(tag, cmper, (short) 0, inci);
    }

    private boolean found(short[] key)
    {
        if (key == null)
            return false;
        cmper = key[0];
        inci = key[2];
        return true;
    }
}
