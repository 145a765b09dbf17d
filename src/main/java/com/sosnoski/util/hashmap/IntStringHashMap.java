package com.sosnoski.util.hashmap;

import java.util.Iterator;

/**
 * Hash map from <code>int</code> keys to String values. The keys are kept in
 * an <code>int</code> table, never as objects.
 */

public class IntStringHashMap extends HashBase
{
    /**
     * Constructor.
     */
    
    public IntStringHashMap()
    {
        // int keys and object values, so no key table is kept.
        super(false, true);
    }
    
    /**
     * Add an entry, or replace the value of a key already present.
     *
     * @param key key
     * @param value value
     * @return value replaced, or <code>null</code> for a new key
     */
    
    public String add(int key, String value)
    {
        // The int key serves as its own hash code, and no key object is needed because equals is
        // never called.
        return (String)addObject(key, null, value);
    }
    
    /**
     * Get the value of a key.
     *
     * @param key key
     * @return value, or <code>null</code> if the key is not present
     */
    
    public String get(int key)
    {
        return (String)getObject(key, null);
    }
    
    /**
     * Check if a key is present.
     *
     * @param key key
     * @return <code>true</code> if the key is present
     */
    
    public boolean containsKey(int key)
    {
        // Unlike get, this separates a key holding a null value from a missing key.
        return locate(key, null) >= 0;
    }
    
    /**
     * Remove the entry of a key.
     *
     * @param key key
     * @return value removed, or <code>null</code> if the key is not present
     */
    
    public String remove(int key)
    {
        return (String)removeObject(key, null);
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
