package tests.sosnoski.util.hashmap;

import com.sosnoski.util.hashmap.ObjectIntHashMap;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for the ObjectIntHashMap class. This defines and runs the test
 * cases from the command line.
 */

public class ObjectIntHashMapTest extends TestCase
{
    // number of test items
    
    private static final int TEST_ITEMS = 80;
    
    /**
     * Construct test case with specified name.
     * 
     * @param name test case name
     */
     
    public ObjectIntHashMapTest(String name)
    {
        super(name);
    }
    
    /**
     * Method set up called before each test to set up objects needed for test
     * methods.
     */
    
    public void setUp()
    {
        // Each test starts with a new empty map.
        m_hashmap = new ObjectIntHashMap();
    }
    
    // hash map to test
    
    private ObjectIntHashMap m_hashmap;
    
    // create test key (a new Integer each call, so keys match by equals)
    
    private Object gen(int num)
    {
        return new Integer(num);
    }
    
    // add entries to map
    
    public void fillSequential(int count)
    {
        for (int i = 0; i < count; i++) {
            // Eighty entries force growth from 16 slots to 32, 64, 128 and then 256, which
            // exercises rebuild.
            m_hashmap.add(gen(i), i);
        }
    }
    
    /**
     * Test add() method.
     */
    
    public void testAdd()
    {
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS);
        for (int j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(m_hashmap.get(gen(j)) == j);
        }
        // Key -1 is absent, so adding it reports no prior value.
        Assert.assertTrue(m_hashmap.add(gen(-1), -1) ==
            ObjectIntHashMap.NO_VALUE);
    }

    /**
     * Test clear() method.
     */
    
    public void testClear()
    {
        fillSequential(TEST_ITEMS);
        m_hashmap.clear();
        Assert.assertTrue(m_hashmap.size() == 0);
        // After clearing, earlier keys must no longer be found, not just the count reset.
        Assert.assertTrue(!m_hashmap.containsKey(gen(0)));
    }

    /**
     * Test containsKey() method.
     */
    
    public void testContains()
    {
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(!m_hashmap.containsKey(gen(-1)));
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(m_hashmap.containsKey(gen(j)));
        }
        // These keys run up to 1600, all absent, so each probe must stop at a free slot.
        for (j = TEST_ITEMS; j < TEST_ITEMS*20; j++) {
            Assert.assertTrue(!m_hashmap.containsKey(gen(j)));
        }
    }

    /**
     * Test remove() method.
     */
    
    public void testRemove()
    {
        fillSequential(TEST_ITEMS);
        // Removing a middle key exercises the entries moved back by removeSlot.
        Assert.assertTrue(m_hashmap.remove(gen(TEST_ITEMS/2)) == TEST_ITEMS/2);
        Assert.assertTrue(!m_hashmap.containsKey(gen(TEST_ITEMS/2)));
        Assert.assertTrue(m_hashmap.remove(gen(-1)) ==
            ObjectIntHashMap.NO_VALUE);
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS-1);
    }

    /**
     * Test element replace by add().
     */
    
    public void testReplace()
    {
        fillSequential(TEST_ITEMS);
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            // Replacing a key returns its old value, which here is j.
            Assert.assertTrue(m_hashmap.add(gen(j), TEST_ITEMS-j) == j);
        }
        // Replacing values adds no entries.
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS);
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(m_hashmap.get(gen(j)) == TEST_ITEMS-j);
        }
    }
    
    /**
     * Test key iterator.
     */
    
    public void testKeyIterator()
    {
        fillSequential(TEST_ITEMS);
        Iterator iter = m_hashmap.keyIterator();
        int index = 0;
        while (iter.hasNext()) {
            // Every key returned must be present, and the count below checks that each used slot
            // is visited exactly once.
            Assert.assertTrue(m_hashmap.containsKey(iter.next()));
            index++;
        }
        Assert.assertTrue(index == TEST_ITEMS);
    }
    
    /**
     * Test clone() method.
     */
    
    public void testClone()
    {
        fillSequential(TEST_ITEMS);
        ObjectIntHashMap copy = (ObjectIntHashMap)m_hashmap.clone();
        Assert.assertTrue(copy.size() == TEST_ITEMS);
        for (int j = 0; j < TEST_ITEMS; j++) {
            // The copy's tables are rebuilt, so every key must still be found through new probes.
            Assert.assertTrue(copy.get(gen(j)) == j);
        }
    }
    
    /**
     * Provide test suite to JUnit.
     * 
     * @return complete test suite
     */
     
    public static Test suite() {
        return new TestSuite(ObjectIntHashMapTest.class);
    }

    /**
     * Run tests from command line.
     * 
     * @param args program arguments (unused)
     */
     
    public static void main(String[] args)
    {
        TestRunner.main(new String[] { ObjectIntHashMapTest.class.getName() });
    }
}
