package com.sosnoski.util.stack;

import java.util.Arrays;

/**
 * Stack of primitive <code>int</code> values, kept in a growable
 * <code>int[]</code> with the bottom of the stack at position 0.
 */

public class IntStack implements Cloneable
{
    /** Size of the backing array for a new instance. */
    private static final int INITIAL_SIZE = 8;
    
    /** Backing array, with the items at the start. */
    private int[] m_baseArray = new int[INITIAL_SIZE];
    
    /** Number of items present. */
    private int m_countPresent;
    
    /**
     * Push a value on the stack.
     *
     * @param value value to be pushed
     */
    
    public void push(int value)
    {
        if (m_countPresent == m_baseArray.length) {
            // The length starts at 8 and stays above zero, so doubling always grows the array: it
            // goes from 8 to 16 on the ninth push.
            m_baseArray = Arrays.copyOf(m_baseArray, m_countPresent * 2);
        }
        m_baseArray[m_countPresent++] = value;
    }
    
    /**
     * Pop the top value from the stack.
     *
     * @return value removed
     */
    
    public int pop()
    {
        return pop(1);
    }
    
    /**
     * Pop a number of values from the stack.
     *
     * @param count number of values removed
     * @return deepest value removed
     */
    
    public int pop(int count)
    {
        // The count must not exceed size(). With values 1, 2, 3 pushed, pop(2) returns 2 and
        // leaves 1.
        m_countPresent -= count;
        return m_baseArray[m_countPresent];
    }
    
    /**
     * Get the top value, leaving it on the stack.
     *
     * @return top value
     */
    
    public int peek()
    {
        return m_baseArray[m_countPresent - 1];
    }
    
    /**
     * Get the number of values on the stack.
     *
     * @return value count
     */
    
    public int size()
    {
        return m_countPresent;
    }
    
    /**
     * Check if the stack is empty.
     *
     * @return <code>true</code> if no values are present
     */
    
    public boolean isEmpty()
    {
        return m_countPresent == 0;
    }
    
    /**
     * Remove all values from the stack.
     */
    
    public void clear()
    {
        // Old values stay in the array, and since ints hold no references nothing needs clearing.
        m_countPresent = 0;
    }
    
    /**
     * Get a copy of the values, bottom to top.
     *
     * @return array of values
     */
    
    public int[] toArray()
    {
        return Arrays.copyOf(m_baseArray, m_countPresent);
    }
    
    /**
     * Get an independent copy of this stack.
     *
     * @return copy
     */
    
    public Object clone()
    {
        try {
            IntStack copy = (IntStack)super.clone();
            // The backing array is copied so the two stacks change independently.
            copy.m_baseArray = m_baseArray.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
