package tests.sosnoski.util.hashmap;

import com.sosnoski.util.hashmap.StringIntHashMap;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for the StringIntHashMap class. This defines and runs the test
 * cases from the command line.
 */

public class StringIntHashMapTest extends TestCase
{
    // number of test items
    
    private static final int TEST_ITEMS = 80;
    
    /**
     * Construct test case with specified name.
     * 
     * @param name test case name
     */
     
    public StringIntHashMapTest(String name)
    {
        super(name);
    }
    
    /**
     * Method set up called before each test to set up objects needed for test
     * methods.
     */
    
    public void setUp()
    {
        // A fresh map for every test method, so no test depends on the order in which the tests
        // run.
        m_hashmap = new StringIntHashMap();
    }
    
    // hash map to test
    
    private StringIntHashMap m_hashmap;
    
    // create test key (a new string each call, so keys match by equals)
    
    private String gen(int num)
    {
        return Integer.toString(num);
    }
    
    // add entries to map
    
    public void fillSequential(int count)
    {
        for (int i = 0; i < count; i++) {
            // Each key is the decimal string of its own int value, for example "7" maps to 7, so
            // every lookup can be checked against its number.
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
        // Adding an absent key returns StringIntHashMap.NO_VALUE because there is no previous
        // value; "-1" is outside the filled keys "0" to "79".
        Assert.assertTrue(m_hashmap.add(gen(-1), -1) ==
            StringIntHashMap.NO_VALUE);
    }

    /**
     * Test clear() method.
     */
    
    public void testClear()
    {
        fillSequential(TEST_ITEMS);
        m_hashmap.clear();
        Assert.assertTrue(m_hashmap.size() == 0);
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
        for (j = TEST_ITEMS; j < TEST_ITEMS*20; j++) {
            // Keys "80" to "1599" were never added, so every probe must miss.
            Assert.assertTrue(!m_hashmap.containsKey(gen(j)));
        }
    }

    /**
     * Test remove() method.
     */
    
    public void testRemove()
    {
        // fill & remove single item, then unknown item
        
        fillSequential(TEST_ITEMS);
        // remove returns the value it took out, so key "40" must give back 40.
        Assert.assertTrue(m_hashmap.remove(gen(TEST_ITEMS/2)) == TEST_ITEMS/2);
        Assert.assertTrue(!m_hashmap.containsKey(gen(TEST_ITEMS/2)));
        Assert.assertTrue(m_hashmap.remove(gen(-1)) ==
            StringIntHashMap.NO_VALUE);
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS-1);
        
        // remove every even key: entries moved to fill the holes must stay
        // reachable
        
        int j;
        // This removes "0", "2", ... "78"; "40" is already gone, so 39 more entries go and the
        // size drops from 79 to 40.
        for (j = 0; j < TEST_ITEMS; j += 2) {
            m_hashmap.remove(gen(j));
        }
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS/2);
        for (j = 0; j < TEST_ITEMS; j++) {
            // Even keys must now read NO_VALUE, and odd keys still give their own number, for
            // example "41" gives 41.
            Assert.assertTrue(m_hashmap.get(gen(j)) ==
                (j % 2 == 0 ? StringIntHashMap.NO_VALUE : j));
        }
    }

    /**
     * Test element replace by add().
     */
    
    public void testReplace()
    {
        fillSequential(TEST_ITEMS);
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            // On an existing key, add returns the old value j and stores TEST_ITEMS-j, for example
            // "5" returns 5 and then holds 75.
            Assert.assertTrue(m_hashmap.add(gen(j), TEST_ITEMS-j) == j);
        }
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
            Assert.assertTrue(m_hashmap.containsKey((String)iter.next()));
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
        StringIntHashMap copy = (StringIntHashMap)m_hashmap.clone();
        Assert.assertTrue(copy.size() == TEST_ITEMS);
        for (int j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(copy.get(gen(j)) == j);
        }
    }
    
    /**
     * Provide test suite to JUnit.
     * 
     * @return complete test suite
     */
     
    public static Test suite() {
        return new TestSuite(StringIntHashMapTest.class);
    }

    /**
     * Run tests from command line.
     * 
     * @param args program arguments (unused)
     */
     
    public static void main(String[] args)
    {
        TestRunner.main(new String[] { StringIntHashMapTest.class.getName() });
    }
}
