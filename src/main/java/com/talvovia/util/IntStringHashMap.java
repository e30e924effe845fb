package com.talvovia.util;

import java.util.HashMap;

/**
 * A map from ints (character codes) to strings that gives "" for a missing
 * key and can be locked against further change.
 */
public final class IntStringHashMap
{
    private final HashMap<Integer, String> map = new HashMap<Integer, String>();

    private boolean locked = false;

    /** Put a value; a locked map throws UnsupportedOperationException. */
    public String put(int key, String value)
    {
        if (locked)
            throw new UnsupportedOperationException("IntStringHashMap is locked");
        return map.put(key, value);
    }

    /** The value for the key, or "" if there is none. */
    public String get(int key)
    {
        String value = map.get(key);
        return (value == null) ? "" : value;
    }

    /** Make the map read-only. */
    public void lock()
    {
        locked = true;
    }
}
