package com.sosnoski.util.hashmap;

import java.util.Iterator;

/**
 * Hash map from object keys to <code>int</code> values. Keys are compared by
 * <code>equals</code> and <code>hashCode</code>.
 */

public class ObjectIntHashMap extends HashBase
{
    /**
     * Constructor.
     */
    
    public ObjectIntHashMap()
    {
        // Object keys and int values.
        super(true, false);
    }
    
    /**
     * Add an entry, or replace the value of a key already present.
     *
     * @param key key
     * @param value value
     * @return value replaced, or {@link #NO_VALUE} for a new key
     */
    
    public int add(Object key, int value)
    {
        // A null key throws NullPointerException from hashCode, and the NO_VALUE result is also
        // returned when a key held that value.
        return addInt(key.hashCode(), key, value);
    }
    
    /**
     * Get the value of a key.
     *
     * @param key key
     * @return value, or {@link #NO_VALUE} if the key is not present
     */
    
    public int get(Object key)
    {
        return getInt(key.hashCode(), key);
    }
    
    /**
     * Check if a key is present.
     *
     * @param key key
     * @return <code>true</code> if the key is present
     */
    
    public boolean containsKey(Object key)
    {
        // This is the way to tell a missing key from one that holds NO_VALUE.
        return locate(key.hashCode(), key) >= 0;
    }
    
    /**
     * Remove the entry of a key.
     *
     * @param key key
     * @return value removed, or {@link #NO_VALUE} if the key is not present
     */
    
    public int remove(Object key)
    {
        return removeInt(key.hashCode(), key);
    }
    
    /**
     * Get an iterator over the keys, in no set order.
     *
     * @return key iterator
     */
    
    public Iterator keyIterator()
    {
        // Keys come in slot order, which changes as the table grows.
        return tableIterator(m_keyTable);
    }
}
