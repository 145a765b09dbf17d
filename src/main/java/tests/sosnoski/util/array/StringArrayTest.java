package tests.sosnoski.util.array;

import com.sosnoski.util.array.StringArray;

import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for the StringArray class. This defines and runs the test cases
 * from the command line.
 */

public class StringArrayTest extends TestCase
{
    // number of test items
    
    private static final int TEST_ITEMS = 80;
    
    /**
     * Construct test case with specified name.
     * 
     * @param name test case name
     */
     
    public StringArrayTest(String name)
    {
        super(name);
    }
    
    /**
     * Method set up called before each test to set up objects needed for test
     * methods.
     */
    
    public void setUp()
    {
        // A new array for each test keeps one test's contents from affecting another.
        m_array = new StringArray();
    }
    
    /**
     * Method tearDown called after each test to clean up after test test 
     * methods.
     */
    
    public void tearDown()
    {
        m_array = null;
    }
    
    // array to test
    
    private StringArray m_array;
    
    // create test object
    
    private String gen(int num)
    {
        // Decimal strings compare by value through equals, not by identity.
        return Integer.toString(num);
    }
    
    // check object for match
    
    private boolean ifMatch(String inst, int num)
    {
        // Calling equals on the generated value means a null inst yields false instead of
        // throwing.
        return gen(num).equals(inst);
    }
    
    // add objects to array
    
    public void fillSequential(int count)
    {
        for (int i = 0; i < count; i++) {
            // Each index i holds the decimal string of i.
            m_array.add(gen(i));
        }
    }
    
    /**
     * Test add() method.
     */
    
    public void  testAdd()
    {
        // fill with sequential items
            
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(m_array.size() == TEST_ITEMS);        
    }

    /**
     * Test clear() method.
     */
    
    public void testClear()
    {
        // fill and immediately clear
        
        fillSequential(TEST_ITEMS);
        m_array.clear();
        Assert.assertTrue(m_array.size() == 0);
    }

    /**
     * Test remove() method.
     */
    
    public void testRemove()
    {
        // fill, remove single item in middle
        
        fillSequential(TEST_ITEMS);
        // Removing index 40 of 80 shifts each later item down one place.
        m_array.remove(TEST_ITEMS / 2);
        Assert.assertTrue(m_array.size() == TEST_ITEMS-1);
        int i;
        for (i = 0; i < TEST_ITEMS/2; i++) {
            Assert.assertTrue(ifMatch(m_array.get(i), i));
        }
        for (i = TEST_ITEMS/2; i < TEST_ITEMS-1; i++) {
            Assert.assertTrue(ifMatch(m_array.get(i), i+1));
        }
        
        // clear, refill, remove range of middle items

        m_array.clear();
        fillSequential(TEST_ITEMS);
        // bt = 26, et = 53, rc = 27.
        int bt = TEST_ITEMS/3;
        int et = bt+bt+1;
        int rc = et-bt;
        // et is exclusive, so items 26 through 52 are removed and 53 remain.
        m_array.remove(bt, et);
        Assert.assertTrue(m_array.size() == TEST_ITEMS-rc);
        for (i = 0; i < bt; i++) {
            Assert.assertTrue(ifMatch(m_array.get(i), i));
        }
        for (i = bt; i < TEST_ITEMS-rc; i++) {
            // Index i now holds the string for i+rc; for example, index 26 holds "53".
            Assert.assertTrue(ifMatch(m_array.get(i), i+rc));
        }
    }

    /**
     * Test add(int,String) method.
     */
    
    public void testInsert()
    {
        // fill, insert single item in middle
        
        fillSequential(TEST_ITEMS);
        // Inserting "-1" at 40 pushes items 40 through 79 up one place.
        m_array.add(TEST_ITEMS/2, gen(-1));
        Assert.assertTrue(m_array.size() == TEST_ITEMS+1);
        int i;
        for (i = 0; i < TEST_ITEMS/2; i++) {
            Assert.assertTrue(ifMatch(m_array.get(i), i));
        }
        // The loop leaves i at 40, the inserted position.
        Assert.assertTrue(ifMatch(m_array.get(i), -1));
        for (; i < TEST_ITEMS; i++) {
            Assert.assertTrue(ifMatch(m_array.get(i+1), i));
        }
    }

    /**
     * Test set() method.
     */
    
    public void testSet()
    {
        // use set to update items previously added set(int,String) method. 

        fillSequential(TEST_ITEMS);
        int i;
        for (i = 0; i < TEST_ITEMS; i++) {
            // Values run from "80" down to "1".
            m_array.set(i, gen(TEST_ITEMS-i));
        }
        Assert.assertTrue(m_array.size() == TEST_ITEMS);
        for (i = 0; i < TEST_ITEMS; i++) {
            Assert.assertTrue(ifMatch(m_array.get(i), TEST_ITEMS-i));
        }
    }

    /**
     * Test setSize() method.
     */
    
    public void testSetSize()
    {
        // fill, reset to smaller size
        
        fillSequential(TEST_ITEMS);
        m_array.setSize(TEST_ITEMS/2);
        Assert.assertTrue(m_array.size() == TEST_ITEMS/2);
    }

    /**
     * Test toArray() methods.
     */
    
    public void testToArray()
    {
        // fill array, generate typed copy of array (all items)
        
        fillSequential(TEST_ITEMS);
        // toArray must return an array whose runtime type is String[].
        String[] result = m_array.toArray();
        Assert.assertTrue(result.length == TEST_ITEMS);
        int i;
        for (i = 0; i < TEST_ITEMS; i++) {
            Assert.assertTrue(ifMatch(result[i], i));
        }
        
        // generate typed copy of array (subset)
        
        result = m_array.toArray(TEST_ITEMS/2-1, TEST_ITEMS/2);
        // toArray(39, 40) is a start and a count, giving items 39 through 78.
        Assert.assertTrue(result.length == TEST_ITEMS/2);
        for (i = 0; i < TEST_ITEMS/2; i++) {
            Assert.assertTrue(ifMatch(result[i], TEST_ITEMS/2-1+i));
        }
    }
    
    /**
     * Test iterator produced by iterator() method.
     */
    
    public void testIterator()
    {
        // fill array, iterate through contents
        
        fillSequential(TEST_ITEMS);
        int index = 0;
        for (Iterator iter = m_array.iterator(); iter.hasNext(); ) {
            // The cast is needed because the iterator is untyped; values are expected in index
            // order.
            String value = (String)iter.next();
            Assert.assertTrue(ifMatch(value, index));
            index++;
        }
        // The count check catches an iterator that stops early.
        Assert.assertTrue(index == TEST_ITEMS);
    }
    
    /**
     * Test clone() method.
     */
    
    public void testClone()
    {
        // fill array, clone and check copy
        
        fillSequential(TEST_ITEMS);
        StringArray copy = (StringArray)m_array.clone();
        Assert.assertTrue(copy.size() == TEST_ITEMS);
        int i;
        for (i = 0; i < TEST_ITEMS; i++) {
            Assert.assertTrue(ifMatch(copy.get(i), i));
        }
    }
    
    /**
     * Provide test suite to JUnit.
     * 
     * @return complete test suite
     */
     
    public static Test suite() {
        return new TestSuite(StringArrayTest.class);
    }

    /**
     * Run tests from command line.
     * 
     * @param args program arguments (unused)
     */
     
    public static void main(String[] args)
    {
        TestRunner.main(new String[] { StringArrayTest.class.getName() });
    }
}
