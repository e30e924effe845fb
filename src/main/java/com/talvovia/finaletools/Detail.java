/*
 * Wraps one kind of keyed host record: load, next, previous and create ask the Pdk to find or make
 * a record under a (cmper1, cmper2, inci) key, with this object as the data. On success they copy
 * the key the host answers with into this object. save and delete then act on that stored key, so
 * they reach the record that was last found or created, not the key last asked for.
 */
package com.talvovia.finaletools;

/**
 * Base class of the host's "Detail" records, kept under (cmper1, cmper2,
 * inci). The fields of a subclass are the record's data.
 */
abstract class Detail
{
    private final Pdk fx;
    private final short tag;
    private final Version version;
    private short cmper1 = 0;
    private short cmper2 = 0;
    private short inci = 0;

    Detail(Pdk fx, short tag)
    {
        // This form takes whatever version the Pdk reports for the open document.
        this(fx, tag, fx.getVersion());
    }

    Detail(Pdk fx, short tag, Version version)
    {
        this.fx = fx;
        this.tag = tag;
        this.version = version;
    }

    public short getInci()
    {
        return inci;
    }

    public Version getVersion()
    {
        return version;
    }

    boolean load(short newCmper1, short newCmper2, short newInci)
    {
        return found(fx.loadRecord(tag, newCmper1, newCmper2, newInci, this));
    }

    boolean next(short newCmper1, short newCmper2, short newInci)
    {
        return found(fx.nextRecord(tag, newCmper1, newCmper2, newInci, this));
    }

    boolean previous(short newCmper1, short newCmper2, short newInci)
    {
        return found(fx.previousRecord(tag, newCmper1, newCmper2, newInci, this));
    }

    /** Store this object as a new record; an inci of -1 asks for the next free inci. */
    boolean create(short newCmper1, short newCmper2, short newInci)
    {
        return found(fx.createRecord(tag, newCmper1, newCmper2, newInci, this));
    }

    /**
     * The two-key forms always start at inci 0.
     */
    boolean load(short newCmper1, short newCmper2)
    {
        return load(newCmper1, newCmper2, (short) 0);
    }

    boolean next(short newCmper1, short newCmper2)
    {
        return next(newCmper1, newCmper2, (short) 0);
    }

    boolean previous(short newCmper1, short newCmper2)
    {
        return previous(newCmper1, newCmper2, (short) 0);
    }

    boolean create(short newCmper1, short newCmper2)
    {
        return create(newCmper1, newCmper2, (short) 0);
    }

    /**
     * This writes under the stored key. A load that failed has not changed that key, so saving
     * afterwards still targets the earlier record.
     */
    boolean save()
    {
        return fx.saveRecord(tag, cmper1, cmper2, inci, this);
    }

    boolean delete()
    {
        return fx.deleteRecord(tag, cmper1, cmper2, inci);
    }

    /**
     * A null answer means no record and leaves the stored key as it was. Otherwise the answer's
     * three entries become cmper1, cmper2 and inci, in that order.
     */
    private boolean found(short[] key)
    {
        if (key == null)
            return false;
        cmper1 = key[0];
        cmper2 = key[1];
        inci = key[2];
        return true;
    }
}
