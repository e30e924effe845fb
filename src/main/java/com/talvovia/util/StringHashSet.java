package com.talvovia.util;

import java.util.HashSet;

/**
 * A set of strings that can be locked against further change.
 */
public final class StringHashSet
{
    private final HashSet<String> set = new HashSet<String>();

    private boolean locked = false;

    /** Add a string; a locked set throws UnsupportedOperationException. */
    public boolean add(String s)
    {
        if (locked)
            throw new UnsupportedOperationException("StringHashSet is locked");
        return set.add(s);
    }

    /** Whether the set holds the string. */
    public boolean contains(String s)
    {
        return set.contains(s);
    }

    /** Make the set read-only. */
    public void lock()
    {
        locked = true;
    }
}
