package com.talvovia.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map from strings to ints that gives 0 for a missing key and can be
 * locked against further change.
 */
public final class StringIntHashMap
{
    private final Map<String, Integer> map;

    private boolean locked = false;

    /** An unordered map. */
    public StringIntHashMap()
    {
        this(false);
    }

    /** A map whose entries are iterated in key order when sorted is true. */
    public StringIntHashMap(boolean sorted)
    {
        map = sorted ? new TreeMap<String, Integer>() : new HashMap<String, Integer>();
    }

    /** Put a value; a locked map throws UnsupportedOperationException. */
    public void put(String key, int value)
    {
        if (locked)
            throw new UnsupportedOperationException("StringIntHashMap is locked");
        map.put(key, value);
    }

    /** The value for the key, or 0 if there is none. */
    public int get(String key)
    {
        Integer value = map.get(key);
        return (value == null) ? 0 : value;
    }

    public boolean containsKey(String key)
    {
        return map.containsKey(key);
    }

    public int size()
    {
        return map.size();
    }

    public void clear()
    {
        if (locked)
            throw new UnsupportedOperationException("StringIntHashMap is locked");
        map.clear();
    }

    public Set<Map.Entry<String, Integer>> entrySet()
    {
        return map.entrySet();
    }

    /** Make the map read-only. */
    public void lock()
    {
        locked = true;
    }
}
