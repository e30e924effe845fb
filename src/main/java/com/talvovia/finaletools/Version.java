package com.talvovia.finaletools;

/**
 * Versions of the host program whose documents the plug-in reads and writes,
 * oldest first.
 */
public enum Version
{
    FIN_2010,
    FIN_2012;

    /** Whether this version is the same as or newer than the other. */
    public boolean GE(Version other)
    {
        return compareTo(other) >= 0;
    }

    /** Whether this version is older than the other. */
    public boolean LT(Version other)
    {
        return compareTo(other) < 0;
    }
}
