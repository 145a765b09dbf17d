package com.sosnoski.util.array;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base class for growable arrays of object references. The items are kept in
 * a real array of the item type, which grows as items are added, so copies
 * taken by the <code>toArray</code> methods have that runtime type.
 *
 * @param <T> item type
 */

public abstract class ArrayBase<T> implements Iterable<T>, Cloneable
{
    /** Size of the backing array for a new instance. */
    private static final int INITIAL_SIZE = 8;
    
    /** Backing array, with the items at the start. */
    protected T[] m_baseArray;
    
    /** Number of items present. */
    protected int m_countPresent;
    
    /**
     * Constructor.
     *
     * @param type item type, used as the backing array's element type
     */
    
    protected ArrayBase(Class<T> type)
    {
        // Array.newInstance gives a real array of the item type, so the unchecked cast holds and
        // copies taken by toArray keep that runtime type.
        m_baseArray = (T[])Array.newInstance(type, INITIAL_SIZE);
    }
    
    /**
     * Grow the backing array to hold at least a number of items.
     *
     * @param count number of items to be held
     */
    
    private void ensureCapacity(int count)
    {
        if (count > m_baseArray.length) {
            // Doubling keeps appends cheap overall, and max covers a setSize jump past double:
            // with length 8, a count of 9 gives 16, but a count of 20 gives 20.
            m_baseArray = Arrays.copyOf(m_baseArray,
                Math.max(count, m_baseArray.length * 2));
        }
    }
    
    /**
     * Append an item.
     *
     * @param item item to be added
     */
    
    public void add(T item)
    {
        add(m_countPresent, item);
    }
    
    /**
     * Insert an item, moving the items from that position up one place.
     *
     * @param index position for the item
     * @param item item to be inserted
     */
    
    public void add(int index, T item)
    {
        ensureCapacity(m_countPresent + 1);
        // System.arraycopy copies overlapping ranges correctly, so items shift up in place; for an
        // append (index equal to the count) it moves nothing.
        System.arraycopy(m_baseArray, index, m_baseArray, index + 1,
            m_countPresent - index);
        m_baseArray[index] = item;
        m_countPresent++;
    }
    
    /**
     * Get an item.
     *
     * @param index item position
     * @return item at that position
     */
    
    public T get(int index)
    {
        return m_baseArray[index];
    }
    
    /**
     * Replace an item.
     *
     * @param index item position
     * @param item item to be stored at that position
     */
    
    public void set(int index, T item)
    {
        m_baseArray[index] = item;
    }
    
    /**
     * Remove an item, moving the later items down one place.
     *
     * @param index item position
     */
    
    public void remove(int index)
    {
        remove(index, index + 1);
    }
    
    /**
     * Remove a range of items, moving the later items down.
     *
     * @param from position of first item removed
     * @param to position after the last item removed
     */
    
    public void remove(int from, int to)
    {
        // Later items shift down over the removed range; when to equals the count nothing moves.
        System.arraycopy(m_baseArray, to, m_baseArray, from,
            m_countPresent - to);
        // For 5 items, remove(1, 3) moves items 3 and 4 down to 1 and 2, then setSize(3) clears
        // slots 3 and 4.
        setSize(m_countPresent - (to - from));
    }
    
    /**
     * Get the number of items present.
     *
     * @return item count
     */
    
    public int size()
    {
        return m_countPresent;
    }
    
    /**
     * Remove all items.
     */
    
    public void clear()
    {
        setSize(0);
    }
    
    /**
     * Set the number of items present, dropping items past a smaller size or
     * adding <code>null</code> items up to a larger one.
     *
     * @param count number of items
     */
    
    public void setSize(int count)
    {
        if (count < m_countPresent) {
            // drop references so the items can be collected
            Arrays.fill(m_baseArray, count, m_countPresent, null);
        } else {
            // Slots past the count are always null, because growth pads with null and shrinking
            // clears them, so the added items read as null.
            ensureCapacity(count);
        }
        m_countPresent = count;
    }
    
    /**
     * Get a copy of all items.
     *
     * @return array of items, with the item type as its element type
     */
    
    public T[] toArray()
    {
        return toArray(0, m_countPresent);
    }
    
    /**
     * Get a copy of a range of items.
     *
     * @param start position of first item copied
     * @param count number of items copied
     * @return array of items, with the item type as its element type
     */
    
    public T[] toArray(int start, int count)
    {
        // copyOfRange keeps the backing array's element type, so the result is a T[], not an
        // Object[].
        return Arrays.copyOfRange(m_baseArray, start, start + count);
    }
    
    /**
     * Get an iterator over the items in position order.
     *
     * @return item iterator
     */
    
    public Iterator<T> iterator()
    {
        return new Iterator<T>() {
            private int m_index;
            
            public boolean hasNext() {
                // Reads the current count on each call, so items added or removed during iteration
                // change what is seen.
                return m_index < m_countPresent;
            }
            
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return m_baseArray[m_index++];
            }
        };
    }
    
    /**
     * Get an independent copy of this array.
     *
     * @return copy
     */
    
    public Object clone()
    {
        try {
            ArrayBase<T> copy = (ArrayBase<T>)super.clone();
            // The backing array is copied so the two arrays change independently; the items
            // themselves are shared.
            copy.m_baseArray = m_baseArray.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
