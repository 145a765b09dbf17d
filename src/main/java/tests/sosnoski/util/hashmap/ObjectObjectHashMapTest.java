package tests.sosnoski.util.hashmap;

import com.sosnoski.util.hashmap.ObjectObjectHashMap;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for the ObjectObjectHashMap class. This defines and runs the test
 * cases from the command line.
 */

public class ObjectObjectHashMapTest extends TestCase
{
    // number of test items
    
    private static final int TEST_ITEMS = 80;
    
    /**
     * Construct test case with specified name.
     * 
     * @param name test case name
     */
     
    public ObjectObjectHashMapTest(String name)
    {
        super(name);
    }
    
    /**
     * Method set up called before each test to set up objects needed for test
     * methods.
     */
    
    public void setUp()
    {
        // setUp runs before every test method, so each test starts from an empty map and no test
        // sees entries left by another.
        m_hashmap = new ObjectObjectHashMap();
    }
    
    // hash map to test
    
    private ObjectObjectHashMap m_hashmap;
    
    // create test key (a new Integer each call, so keys match by equals)
    
    private Object key(int num)
    {
        return new Integer(num);
    }
    
    // create test value
    
    private Object gen(int num)
    {
        return Integer.toString(num);
    }
    
    // check value for match
    
    private boolean ifMatch(Object inst, int num)
    {
        // Calling equals on the generated string rather than on inst means a null lookup result
        // simply fails the match instead of throwing.
        return gen(num).equals(inst);
    }
    
    // add entries to map
    
    public void fillSequential(int count)
    {
        for (int i = 0; i < count; i++) {
            // Key i always holds the decimal string of i, for example key 7 holds "7"; the checks
            // in the other tests rely on this pairing.
            m_hashmap.add(key(i), gen(i));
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
            Assert.assertTrue(ifMatch(m_hashmap.get(key(j)), j));
        }
        // Key -1 lies outside the filled range 0 to 79, so add must report that there was no
        // previous value by returning null.
        Assert.assertTrue(m_hashmap.add(key(-1), gen(-1)) == null);
    }

    /**
     * Test clear() method.
     */
    
    public void testClear()
    {
        fillSequential(TEST_ITEMS);
        m_hashmap.clear();
        Assert.assertTrue(m_hashmap.size() == 0);
        Assert.assertTrue(m_hashmap.get(key(0)) == null);
    }

    /**
     * Test containsKey() method.
     */
    
    public void testContains()
    {
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(!m_hashmap.containsKey(key(-1)));
        int j;
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(m_hashmap.containsKey(key(j)));
        }
        // Keys 80 to 1599 were never added, so every one of these lookups must miss, even though
        // each probe passes occupied slots.
        for (j = TEST_ITEMS; j < TEST_ITEMS*20; j++) {
            Assert.assertTrue(!m_hashmap.containsKey(key(j)));
        }
    }

    /**
     * Test remove() method.
     */
    
    public void testRemove()
    {
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(ifMatch(m_hashmap.remove(key(TEST_ITEMS/2)),
            TEST_ITEMS/2));
        Assert.assertTrue(!m_hashmap.containsKey(key(TEST_ITEMS/2)));
        Assert.assertTrue(m_hashmap.remove(key(-1)) == null);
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
            // On an existing key, add returns the old value: key j must give back "j" and then
            // hold TEST_ITEMS-j, for example key 5 returns "5" and then holds "75".
            Assert.assertTrue(ifMatch(m_hashmap.add(key(j),
                gen(TEST_ITEMS-j)), j));
        }
        // Replacing values must not create new entries, so the size stays at 80.
        Assert.assertTrue(m_hashmap.size() == TEST_ITEMS);
        for (j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(ifMatch(m_hashmap.get(key(j)), TEST_ITEMS-j));
        }
    }
    
    /**
     * Test value iterator.
     */
    
    public void testValueIterator()
    {
        fillSequential(TEST_ITEMS);
        Iterator iter = m_hashmap.valueIterator();
        int index = 0;
        while (iter.hasNext()) {
            // Each value is the decimal string of its key, so parsing it rebuilds a key that must
            // be present; the count below checks that exactly TEST_ITEMS values were returned.
            Assert.assertTrue(m_hashmap.containsKey(key(Integer.parseInt(
                (String)iter.next()))));
            index++;
        }
        Assert.assertTrue(index == TEST_ITEMS);
    }
    
    /**
     * Test clone() method.
     */
    
    public void testClone()
    {
        // clone, then change the original: the copy must keep its entries
        
        fillSequential(TEST_ITEMS);
        ObjectObjectHashMap copy = (ObjectObjectHashMap)m_hashmap.clone();
        // These changes touch only the original; if the copy shared storage with it, the size and
        // value checks below would fail.
        m_hashmap.add(key(0), gen(-1));
        m_hashmap.remove(key(1));
        Assert.assertTrue(copy.size() == TEST_ITEMS);
        for (int j = 0; j < TEST_ITEMS; j++) {
            Assert.assertTrue(ifMatch(copy.get(key(j)), j));
        }
    }
    
    /**
     * Provide test suite to JUnit.
     * 
     * @return complete test suite
     */
     
    public static Test suite() {
        return new TestSuite(ObjectObjectHashMapTest.class);
    }

    /**
     * Run tests from command line.
     * 
     * @param args program arguments (unused)
     */
     
    public static void main(String[] args)
    {
        TestRunner.main(new String[] { ObjectObjectHashMapTest.class.getName() });
    }
}
