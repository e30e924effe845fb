package com.talvovia.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map from strings to strings that gives "" for a missing key and can be
 * locked against further change.
 */
public final class StringStringHashMap
{
    private final HashMap<String, String> map = new HashMap<String, String>();

    private boolean locked = false;

    /** Put a value; a locked map throws UnsupportedOperationException. */
    public String put(String key, String value)
    {
        if (locked)
            throw new UnsupportedOperationException("StringStringHashMap is locked");
        return map.put(key, value);
    }

    /** The value for the key, or "" if there is none. */
    public String get(String key)
    {
        String value = map.get(key);
        return (value == null) ? "" : value;
    }

    public boolean containsKey(String key)
    {
        return map.containsKey(key);
    }

    public int size()
    {
        return map.size();
    }

    public Set<Map.Entry<String, String>> entrySet()
    {
        return map.entrySet();
    }

    /** Make the map read-only. */
    public void lock()
    {
        locked = true;
    }
}
