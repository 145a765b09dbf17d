package com.sosnoski.util.array;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Growable array of objects.
 */

public class ObjectArray extends ArrayBase<Object>
{
    /**
     * Constructor.
     */
    
    public ObjectArray()
    {
        // Object element type, so any reference can be stored.
        super(Object.class);
    }
    
    /**
     * Get a copy of all items as an array of a given type.
     *
     * @param type element type of the array returned
     * @return array of items
     */
    
    public Object[] toArray(Class type)
    {
        return toArray(type, 0, m_countPresent);
    }
    
    /**
     * Get a copy of a range of items as an array of a given type.
     *
     * @param type element type of the array returned
     * @param start position of first item copied
     * @param count number of items copied
     * @return array of items
     */
    
    public Object[] toArray(Class type, int start, int count)
    {
        // The empty array's class gives the requested array type; copyOfRange throws
        // ArrayStoreException if an item is not an instance of that type.
        return Arrays.copyOfRange(m_baseArray, start, start + count,
            (Class)Array.newInstance(type, 0).getClass());
    }
}
