package com.sosnoski.util.stack;

import com.sosnoski.util.array.ObjectArray;

/**
 * Stack of objects.
 */

public class ObjectStack extends StackBase<Object>
{
    /**
     * Constructor.
     */
    
    public ObjectStack()
    {
        // The array must be an ObjectArray, so toArray(Class) can cast it.
        super(new ObjectArray());
    }
    
    /**
     * Get a copy of the items, bottom to top, as an array of a given type.
     *
     * @param type element type of the array returned
     * @return array of items
     */
    
    public Object[] toArray(Class type)
    {
        // The cast holds because the constructor always supplies an ObjectArray.
        return ((ObjectArray)m_array).toArray(type);
    }
}
