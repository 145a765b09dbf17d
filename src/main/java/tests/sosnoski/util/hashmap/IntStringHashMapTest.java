package tests.sosnoski.util.hashmap;

import com.sosnoski.util.hashmap.IntStringHashMap;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for the IntStringHashMap class. This defines and runs the test
 * cases from the command line.
 */

public class IntStringHashMapTest extends TestCase
{
    // number of test items
    
    private static final int TEST_ITEMS = 80;
    
    /**
     * Construct test case with specified name.
     * 
     * @param name test case name
     */
     
    public IntStringHashMapTest(String name)
    {
        super(name);
    }
    
    /**
     * Method set up called before each test to set up objects needed for test
     * methods.
     */
    
    public void setUp()
    {
        m_hashmap = new IntStringHashMap();
    }
    
    /**
     * Method tearDown called after each test to clean up after test test 
     * methods.
     */
    
    public void tearDown()
    {
        // This clears rather than nulling the field, although setUp creates a new map before each
        // test anyway.
        m_hashmap.clear();
    }
    
    // hash map to test
    
    private IntStringHashMap m_hashmap;
    
    // create test value
    
    private String gen(int num)
    {
        return Integer.toString(num);
    }
    
    // check value for match
    
    private boolean ifMatch(String inst, int num)
    {
        return gen(num).equals(inst);
    }
    
    // add values to map
    
    public void fillSequential(int count)
    {
        for (int i = 0; i < count; i++) {
            // Keys 0 through 79 map to their own decimal strings.
            m_hashmap.add(i, gen(i));
        }
    }
    
    /**
     * Test add() method.
     */
    
    public void  testAdd()
    {
        // fill with sequential items
            
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS);
        
        // check for access to entries
        
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(ifMatch(m_hashmap.get(j), j));            
        }
        // add returns the previous value, so a key not yet present gives null.
        Assert.assertTrue(m_hashmap.add(-1, gen(-1)) == null);
    }

    /**
     * Test clear() method.
     */
    
    public void testClear()
    {
        // fill and immediately clear
        
        fillSequential(TEST_ITEMS);
        m_hashmap.clear();
        Assert.assertTrue(m_hashmap.size() == 0);
    }

    /**
     * Test containsKey() method.
     */
    
    public void testContains()
    {
        // fill and check keys
        
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS);
        // Key -1 is never added by fillSequential.
        Assert.assertTrue(!m_hashmap.containsKey(-1));
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(m_hashmap.containsKey(j));            
        }
        // Keys 80 through 1599 were never added, so every lookup must miss.
        for (j = TEST_ITEMS; j < TEST_ITEMS*20; j++) {
            Assert.assertTrue(!m_hashmap.containsKey(j));            
        }
    }

    /**
     * Test remove() method.
     */
    
    public void testRemove()
    {
        // fill & remove single item
        
        fillSequential(TEST_ITEMS);
        // remove returns the value it took out.
        Assert.assertTrue(m_hashmap.remove(TEST_ITEMS/2).equals(
            gen(TEST_ITEMS/2)));
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS-1);
        int j;
        for (j = 0; j < TEST_ITEMS/2; j++) {
            Assert.assertTrue(ifMatch(m_hashmap.get(j), j));        
        }
        Assert.assertTrue(!m_hashmap.containsKey(TEST_ITEMS/2));
        for (j = TEST_ITEMS/2+1; j < TEST_ITEMS; j++) {
            Assert.assertTrue(ifMatch(m_hashmap.get(j), j));        
        }
        
        // try removing unknown value
        
        Assert.assertTrue(m_hashmap.remove(-1) == null);
        // Removing a missing key returns null and leaves the size unchanged.
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS-1);
    }

    /**
     * Test element replace by add().
     */
    
    public void testReplace()
    {
        // fill with sequential items, add replacement for each item
            
        fillSequential(TEST_ITEMS);
        for (int j = 0; j < TEST_ITEMS; j++) {
            // add on an existing key returns the value it replaced, which is the original gen(j).
            Assert.assertTrue(ifMatch(m_hashmap.add(j, gen(TEST_ITEMS-j)), j));            
        }
        
        // make sure replace value for entries is in map
        
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS);        
        for (int j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(ifMatch(m_hashmap.get(j), TEST_ITEMS-j));            
        }
    }
    
    /**
     * Test value iterator.
     */
    
    public void testValueIterator()
    {
        // fill map, iterate through values
        
        fillSequential(TEST_ITEMS);
        Iterator iter = m_hashmap.valueIterator();
        int index = 0;
        while (iter.hasNext()) {
            // Each value is the string of its own key, so parsing it gives a key to look up; no
            // iteration order is assumed.
            Assert.assertTrue(m_hashmap.containsKey(Integer.parseInt(
                (String)iter.next())));
            index++;
        }
        // The count shows each of the 80 values was visited once.
        Assert.assertTrue(index == TEST_ITEMS);
    }
    
    /**
     * Test clone() method.
     */
    
    public void testClone()
    {
        // fill map, clone and check copy
        
        fillSequential(TEST_ITEMS);
        IntStringHashMap copy = (IntStringHashMap)m_hashmap.clone();
        Assert.assertTrue(copy.size() == TEST_ITEMS);
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(ifMatch(copy.get(j), j));        
        }
    }
    
    /**
     * Provide test suite to JUnit.
     * 
     * @return complete test suite
     */
     
    public static Test suite() {
        return new TestSuite(IntStringHashMapTest.class);
    }

    /**
     * Run tests from command line.
     * 
     * @param args program arguments (unused)
     */
     
    public static void main(String[] args)
    {
        TestRunner.main(new String[] { IntStringHashMapTest.class.getName() });
    }
}
