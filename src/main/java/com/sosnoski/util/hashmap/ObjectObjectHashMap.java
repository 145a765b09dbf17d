package com.sosnoski.util.hashmap;

import java.util.Iterator;

/**
 * Hash map from object keys to object values. Keys are compared by
 * <code>equals</code> and <code>hashCode</code>.
 */

public class ObjectObjectHashMap extends HashBase
{
    /**
     * Constructor.
     */
    
    public ObjectObjectHashMap()
    {
        // Object keys and object values.
        super(true, true);
    }
    
    /**
     * Add an entry, or replace the value of a key already present.
     *
     * @param key key
     * @param value value
     * @return value replaced, or <code>null</code> for a new key
     */
    
    public Object add(Object key, Object value)
    {
        // A null key throws NullPointerException from hashCode, and a null result is also returned
        // when a key held a null value.
        return addObject(key.hashCode(), key, value);
    }
    
    /**
     * Get the value of a key.
     *
     * @param key key
     * @return value, or <code>null</code> if the key is not present
     */
    
    public Object get(Object key)
    {
        return getObject(key.hashCode(), key);
    }
    
    /**
     * Check if a key is present.
     *
     * @param key key
     * @return <code>true</code> if the key is present
     */
    
    public boolean containsKey(Object key)
    {
        // This is the way to tell a missing key from one that holds a null value.
        return locate(key.hashCode(), key) >= 0;
    }
    
    /**
     * Remove the entry of a key.
     *
     * @param key key
     * @return value removed, or <code>null</code> if the key is not present
     */
    
    public Object remove(Object key)
    {
        return removeObject(key.hashCode(), key);
    }
    
    /**
     * Get an iterator over the values, in no set order.
     *
     * @return value iterator
     */
    
    public Iterator valueIterator()
    {
        // Values come in slot order, which changes as the table grows.
        return tableIterator(m_valueTable);
    }
}
