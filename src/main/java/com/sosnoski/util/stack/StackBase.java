package com.sosnoski.util.stack;

import com.sosnoski.util.array.ArrayBase;

/**
 * Base class for stacks of object references, kept in a growable array with
 * the bottom of the stack at position 0.
 *
 * @param <T> item type
 */

public abstract class StackBase<T> implements Cloneable
{
    /** Array holding the items, bottom to top. */
    protected ArrayBase<T> m_array;
    
    /**
     * Constructor.
     *
     * @param array empty array to hold the items
     */
    
    protected StackBase(ArrayBase<T> array)
    {
        // The stack works on this array directly, so any other change made to the array shows up
        // in the stack.
        m_array = array;
    }
    
    /**
     * Push an item on the stack.
     *
     * @param item item to be pushed
     */
    
    public void push(T item)
    {
        m_array.add(item);
    }
    
    /**
     * Pop the top item from the stack.
     *
     * @return item removed
     */
    
    public T pop()
    {
        return pop(1);
    }
    
    /**
     * Pop a number of items from the stack.
     *
     * @param count number of items removed
     * @return deepest item removed
     */
    
    public T pop(int count)
    {
        // With 5 items, pop(2) gives a base of 3, returns the item at 3, and removes the items at
        // 3 and 4.
        int base = m_array.size() - count;
        T item = m_array.get(base);
        // Shrinking clears the removed slots, so popped items can be collected.
        m_array.setSize(base);
        return item;
    }
    
    /**
     * Get the top item, leaving it on the stack.
     *
     * @return top item
     */
    
    public T peek()
    {
        // On an empty stack this reads index -1, and the array access throws.
        return m_array.get(m_array.size() - 1);
    }
    
    /**
     * Get the number of items on the stack.
     *
     * @return item count
     */
    
    public int size()
    {
        return m_array.size();
    }
    
    /**
     * Check if the stack is empty.
     *
     * @return <code>true</code> if no items are present
     */
    
    public boolean isEmpty()
    {
        return m_array.size() == 0;
    }
    
    /**
     * Remove all items from the stack.
     */
    
    public void clear()
    {
        m_array.clear();
    }
    
    /**
     * Get a copy of the items, bottom to top.
     *
     * @return array of items, with the item type as its element type
     */
    
    public T[] toArray()
    {
        return m_array.toArray();
    }
    
    /**
     * Get an independent copy of this stack.
     *
     * @return copy
     */
    
    public Object clone()
    {
        try {
            StackBase<T> copy = (StackBase<T>)super.clone();
            // The array is cloned too; without this, both stacks would share one array.
            copy.m_array = (ArrayBase<T>)m_array.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
