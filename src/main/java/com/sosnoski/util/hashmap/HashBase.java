package com.sosnoski.util.hashmap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base class for the hash maps. Entries are kept in parallel tables indexed by
 * slot, using open addressing with linear probing. The number of slots is a
 * power of two, doubled when half the slots are in use. Each slot keeps the
 * hash code of its key, so <code>int</code> keys are kept in the hash table
 * itself, and object keys are compared by <code>equals</code> only where the
 * hash codes match.
 */

public abstract class HashBase implements Cloneable
{
    /** Value returned by the <code>int</code> valued maps for no value. */
    public static final int NO_VALUE = Integer.MIN_VALUE;
    
    /** Number of slots for a new or cleared map. */
    private static final int INITIAL_SIZE = 16;
    
    /** Number of entries present. */
    private int m_entryCount;
    
    /** Flags for slots in use. */
    private boolean[] m_flagTable;
    
    /** Key hash codes by slot (<code>int</code> keys are their own). */
    private int[] m_hashTable;
    
    /** Object keys by slot, or <code>null</code> for <code>int</code> keys. */
    protected Object[] m_keyTable;
    
    /** Object values by slot, or <code>null</code> for int values. */
    protected Object[] m_valueTable;
    
    /** Int values by slot, used where there are no object values. */
    private int[] m_intValueTable;
    
    /**
     * Constructor.
     *
     * @param objectKeys <code>true</code> for object keys,
     * <code>false</code> for <code>int</code> keys
     * @param objectValues <code>true</code> for object values,
     * <code>false</code> for <code>int</code> values
     */
    
    protected HashBase(boolean objectKeys, boolean objectValues)
    {
        // empty object tables mark the kinds in use until allocate sizes them
        m_keyTable = objectKeys ? new Object[0] : null;
        m_valueTable = objectValues ? new Object[0] : null;
        // The table size must stay a power of two, because homeSlot and the probes mask with
        // length - 1.
        allocate(INITIAL_SIZE);
    }
    
    /**
     * Replace the tables with empty ones.
     *
     * @param size number of slots
     */
    
    private void allocate(int size)
    {
        m_entryCount = 0;
        m_flagTable = new boolean[size];
        m_hashTable = new int[size];
        // A null key table marks a map with int keys, so the kind survives every reallocation.
        if (m_keyTable != null) {
            m_keyTable = new Object[size];
        }
        if (m_valueTable != null) {
            m_valueTable = new Object[size];
        } else {
            m_intValueTable = new int[size];
        }
    }
    
    /**
     * Fill the tables, of a given size, with the entries of another map of the
     * same kind.
     *
     * @param from map holding the entries
     * @param size number of slots
     */
    
    private void rebuild(HashBase from, int size)
    {
        // The source map must hold its own references to the old tables, since allocate replaces
        // this map's tables before the entries are read back.
        allocate(size);
        for (int i = 0; i < from.m_flagTable.length; i++) {
            if (from.m_flagTable[i]) {
                // The entries of a map are already distinct keys, so only a free slot is needed
                // and no equals checks are made.
                copySlot(from, i, emptySlot(from.m_hashTable[i]));
                m_entryCount++;
            }
        }
    }
    
    /**
     * Copy an entry into a slot.
     *
     * @param from map holding the entry
     * @param fromSlot slot of the entry in that map
     * @param toSlot slot in this map
     */
    
    private void copySlot(HashBase from, int fromSlot, int toSlot)
    {
        m_flagTable[toSlot] = true;
        m_hashTable[toSlot] = from.m_hashTable[fromSlot];
        if (m_keyTable != null) {
            m_keyTable[toSlot] = from.m_keyTable[fromSlot];
        }
        if (m_valueTable != null) {
            m_valueTable[toSlot] = from.m_valueTable[fromSlot];
        } else {
            m_intValueTable[toSlot] = from.m_intValueTable[fromSlot];
        }
    }
    
    /**
     * Get the first slot to probe for a hash code.
     *
     * @param hash key hash code
     * @return slot
     */
    
    private int homeSlot(int hash)
    {
        // spread the bits, so that keys in sequence don't fill runs of slots
        int spread = hash * 0x9E3779B9;
        // With 16 slots the mask is 15, so any hash gives a slot from 0 to 15.
        return (spread ^ (spread >>> 16)) & (m_flagTable.length - 1);
    }
    
    /**
     * Get the first free slot probed for a hash code.
     *
     * @param hash key hash code
     * @return slot
     */
    
    private int emptySlot(int hash)
    {
        int slot = homeSlot(hash);
        // This always ends, because addSlot grows the table before it is half full, so free slots
        // always remain.
        while (m_flagTable[slot]) {
            slot = (slot + 1) & (m_flagTable.length - 1);
        }
        return slot;
    }
    
    /**
     * Find the slot of a key.
     *
     * @param hash key hash code (the key, for <code>int</code> keys)
     * @param key object key (unused for <code>int</code> keys)
     * @return slot of the key, or <code>-slot-1</code> for the free slot
     * ending its probe where the key is not present
     */
    
    protected int locate(int hash, Object key)
    {
        int slot = homeSlot(hash);
        while (m_flagTable[slot]) {
            // Hash codes are compared first, so equals only runs on a match; with int keys the key
            // table is null and a hash match alone decides.
            if (m_hashTable[slot] == hash &&
                (m_keyTable == null || key.equals(m_keyTable[slot]))) {
                return slot;
            }
            slot = (slot + 1) & (m_flagTable.length - 1);
        }
        // The negative form is below zero even for slot 0: slot 0 gives -1, and slot 5 gives -6.
        return -slot - 1;
    }
    
    /**
     * Get the slot of a key, adding an entry for it where it is not present.
     *
     * @param hash key hash code (the key, for <code>int</code> keys)
     * @param key object key (unused for <code>int</code> keys)
     * @return slot of the key, or <code>-slot-1</code> for an added entry
     */
    
    private int addSlot(int hash, Object key)
    {
        // With 16 slots, adding when 8 entries are present doubles to 32 first, so the slot found
        // below belongs to the new tables.
        if (m_entryCount >= m_flagTable.length / 2) {
            // The shallow copy keeps the old tables reachable while rebuild gives this map new
            // ones.
            rebuild(shallowCopy(), m_flagTable.length * 2);
        }
        int slot = locate(hash, key);
        if (slot < 0) {
            int free = -slot - 1;
            m_flagTable[free] = true;
            m_hashTable[free] = hash;
            if (m_keyTable != null) {
                m_keyTable[free] = key;
            }
            m_entryCount++;
        }
        // For a new entry only the key is stored, so the caller must store the value in the
        // decoded slot.
        return slot;
    }
    
    /**
     * Remove the entry in a slot. Later entries of the probe run are moved
     * back to fill the hole, so that every entry stays reachable from its
     * home slot.
     *
     * @param slot slot in use
     */
    
    private void removeSlot(int slot)
    {
        int mask = m_flagTable.length - 1;
        int hole = slot;
        for (int next = (slot + 1) & mask; m_flagTable[next];
            next = (next + 1) & mask) {
            
            // an entry may move to the hole if its probe passed the hole
            if (((next - homeSlot(m_hashTable[next])) & mask) >=
                ((next - hole) & mask)) {
                // The moved entry's old slot becomes the hole, and the scan goes on until a free
                // slot ends the run.
                copySlot(this, next, hole);
                hole = next;
            }
        }
        // Object references are cleared so they can be collected; int tables are left as they are,
        // since the flag marks the slot free.
        m_flagTable[hole] = false;
        if (m_keyTable != null) {
            m_keyTable[hole] = null;
        }
        if (m_valueTable != null) {
            m_valueTable[hole] = null;
        }
        m_entryCount--;
    }
    
    /**
     * Add or replace an object value.
     *
     * @param hash key hash code (the key, for <code>int</code> keys)
     * @param key object key (unused for <code>int</code> keys)
     * @param value value to be stored
     * @return value replaced, or <code>null</code> for a new key
     */
    
    protected Object addObject(int hash, Object key, Object value)
    {
        int slot = addSlot(hash, key);
        Object prior = null;
        if (slot < 0) {
            slot = -slot - 1;
        } else {
            // The prior value is read before it is overwritten, so it can be returned.
            prior = m_valueTable[slot];
        }
        m_valueTable[slot] = value;
        return prior;
    }
    
    /**
     * Add or replace an <code>int</code> value.
     *
     * @param hash key hash code
     * @param key object key
     * @param value value to be stored
     * @return value replaced, or {@link #NO_VALUE} for a new key
     */
    
    protected int addInt(int hash, Object key, int value)
    {
        int slot = addSlot(hash, key);
        int prior = NO_VALUE;
        if (slot < 0) {
            slot = -slot - 1;
        } else {
            prior = m_intValueTable[slot];
        }
        m_intValueTable[slot] = value;
        return prior;
    }
    
    /**
     * Get an object value.
     *
     * @param hash key hash code (the key, for <code>int</code> keys)
     * @param key object key (unused for <code>int</code> keys)
     * @return value, or <code>null</code> if the key is not present
     */
    
    protected Object getObject(int hash, Object key)
    {
        int slot = locate(hash, key);
        // A stored null value also gives null, the same as a missing key.
        return slot < 0 ? null : m_valueTable[slot];
    }
    
    /**
     * Get an <code>int</code> value.
     *
     * @param hash key hash code
     * @param key object key
     * @return value, or {@link #NO_VALUE} if the key is not present
     */
    
    protected int getInt(int hash, Object key)
    {
        int slot = locate(hash, key);
        // A stored NO_VALUE is indistinguishable from a missing key here.
        return slot < 0 ? NO_VALUE : m_intValueTable[slot];
    }
    
    /**
     * Remove an entry with an object value.
     *
     * @param hash key hash code (the key, for <code>int</code> keys)
     * @param key object key (unused for <code>int</code> keys)
     * @return value removed, or <code>null</code> if the key is not present
     */
    
    protected Object removeObject(int hash, Object key)
    {
        int slot = locate(hash, key);
        if (slot < 0) {
            return null;
        }
        // The value is read first, because removeSlot may move another entry into this slot.
        Object prior = m_valueTable[slot];
        removeSlot(slot);
        return prior;
    }
    
    /**
     * Remove an entry with an <code>int</code> value.
     *
     * @param hash key hash code
     * @param key object key
     * @return value removed, or {@link #NO_VALUE} if the key is not present
     */
    
    protected int removeInt(int hash, Object key)
    {
        int slot = locate(hash, key);
        if (slot < 0) {
            return NO_VALUE;
        }
        int prior = m_intValueTable[slot];
        removeSlot(slot);
        return prior;
    }
    
    /**
     * Get an iterator over the entries of an object table.
     *
     * @param table key or value table
     * @return iterator over the table's items in slots in use
     */
    
    protected Iterator tableIterator(final Object[] table)
    {
        return new Iterator() {
            // The iterator is finished when the slot index reaches the table length.
            private int m_slot = nextUsed(0);
            
            public boolean hasNext() {
                return m_slot < table.length;
            }
            
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object item = table[m_slot];
                m_slot = nextUsed(m_slot + 1);
                return item;
            }
            
            private int nextUsed(int slot) {
                // Free slots are skipped, so a full pass costs time in proportion to the table
                // size, not to the entry count.
                while (slot < table.length && !m_flagTable[slot]) {
                    slot++;
                }
                return slot;
            }
        };
    }
    
    /**
     * Get the number of entries present.
     *
     * @return entry count
     */
    
    public int size()
    {
        return m_entryCount;
    }
    
    /**
     * Remove all entries.
     */
    
    public void clear()
    {
        // Clearing also shrinks the map back to 16 slots.
        allocate(INITIAL_SIZE);
    }
    
    /**
     * Get a copy sharing this map's tables.
     *
     * @return copy
     */
    
    private HashBase shallowCopy()
    {
        try {
            // Object.clone copies only the fields, so the result shares every table with this map.
            return (HashBase)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
    
    /**
     * Get an independent copy of this map.
     *
     * @return copy
     */
    
    public Object clone()
    {
        HashBase copy = shallowCopy();
        // The copy gets new tables of the same size; keys and values are shared, not copied.
        copy.rebuild(this, m_flagTable.length);
        return copy;
    }
}
