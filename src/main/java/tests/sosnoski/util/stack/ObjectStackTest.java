package tests.sosnoski.util.stack;

import com.sosnoski.util.stack.ObjectStack;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Test for object stack implementation. Don't use this as an example of stack
 * interface, since it tests some specialized interfaces.
 *
 */

public class ObjectStackTest extends TestCase
{
    /** Number of standard test items to create. */
    private static final int TEST_ITEMS = 10;
    
    /**
     * Test stack to check.
     */
    
    private ObjectStack m_stack;
    
    /**
     * Constructor for ObjectStackTest.
     * @param name test name
     */
    
    public ObjectStackTest(String name)
    {
        super(name);
    }

    /**
     * Setup test case. This is run before each of the individual test methods.
     */
    
    public void setUp() {
        // A fresh stack for every test method keeps the tests independent of each other and of run
        // order.
        m_stack = new ObjectStack();
    }

    /**
     * Finalize test case. This is run after each of the individual test methods.
     */
    
    public void tearDown() {
        // JUnit keeps test case instances after they run, so dropping the reference lets the stack
        // be collected.
        m_stack = null;
    }

    /**
     * Generate test item corresponding to test item index.
     * 
     * @param index item index
     * @return item generated
     */
    
    private Object gen(int index) {
        // Each call builds a new Integer, so an item is never the same instance as the value it is
        // checked against.
        return new Integer(index);
    }

    /**
     * Match test item to expected item for test item index.
     * 
     * @param item item generated
     * @param index item index
     * @return <code>true</code> if item matches expectation
     */
    
    private boolean ifMatch(Object item, int index) {
        // Matching uses equals rather than ==, because generated items are separate instances with
        // equal values.
        return gen(index).equals(item);
    }
    
    /**
     * Fill stack with sequence of standard test items.
     * 
     * @param count number of items to use
     */
    
    private void fillSequential(int count) {
        for (int i = 0; i < count; i++) {
            m_stack.push(gen(i));
        }
    }

    /**
     * Test adding items to stack.
     */
    
    public void testAdd()
    {
        // test initial addition
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(m_stack.size() == TEST_ITEMS);
        
        // test second set of additions
        fillSequential(TEST_ITEMS);
        // The same values are pushed twice, so the stack must accept duplicates and count every
        // push.
        Assert.assertTrue(m_stack.size() == 2 * TEST_ITEMS);
    }

    /**
     * Test clearing stack.
     */
    
    public void testClear() {
        
        // add some items to stack, test clearing
        fillSequential(TEST_ITEMS);
        m_stack.clear();
        Assert.assertTrue(m_stack.size() == 0);
        Assert.assertTrue(m_stack.isEmpty());
    }
    
    /**
     * Test stack popping.
     */
    
    public void testPop()
    {
        // pop all values in sequence
        fillSequential(TEST_ITEMS);
        Assert.assertTrue(m_stack.size() == TEST_ITEMS);
        for (int i = 0; i < TEST_ITEMS; i++) {
            // Last in, first out: with ten items, pass 0 expects 9 and pass 9 expects 0.
            Object val = m_stack.pop();
            Assert.assertTrue(ifMatch(val, TEST_ITEMS - i - 1));
        }
        
        // ensure stack is empty
        Assert.assertTrue(m_stack.size() == 0);
        
        // pop single value
        fillSequential(TEST_ITEMS);
        // pop(count) is expected to remove count items and return the deepest one removed: from
        // 0..9, pop(5) drops 9 to 6, returns 5 and leaves 0..4.
        Object val = m_stack.pop(TEST_ITEMS / 2);
        Assert.assertTrue(ifMatch(val, TEST_ITEMS / 2));
        
        // test popping remaining values in sequence
        for (int i = 0; i < TEST_ITEMS / 2; i++) {
            val = m_stack.pop();
            Assert.assertTrue(ifMatch(val, TEST_ITEMS / 2 - i - 1));
        }
    }

    /**
     * Test stack peeking.
     */
    
    public void testPeek()
    {
        // fill stack peek at top value
        fillSequential(TEST_ITEMS);
        // Peeking must not remove the top item, since the loop below still expects all ten values
        // starting with 9.
        Object val = m_stack.peek();
        Assert.assertTrue(ifMatch(val, TEST_ITEMS - 1));
        
        // pop all values in sequence
        for (int i = 0; i < TEST_ITEMS; i++) {
            val = m_stack.pop();
            Assert.assertTrue(ifMatch(val, TEST_ITEMS - i - 1));
        }
    }

    /**
     * Test array conversion.
     */
    
    public void testToArray()
    {
        // build and convert basic object array 
        fillSequential(TEST_ITEMS);
        Object[] arr = m_stack.toArray();
        Assert.assertTrue(arr.length == TEST_ITEMS);

        // check values of array
        for  (int i = 0; i < TEST_ITEMS; i++) {
            // The array runs bottom to top, so the first item pushed is at index 0.
            Assert.assertTrue(ifMatch(arr[i], i));
        }
    }

    /**
     * Test typed array conversion.
     */
    
    public void testToTyped()
    {
        // build and convert typed array 
        fillSequential(TEST_ITEMS);
        // The cast only succeeds if the returned array's runtime type is Integer[], not an
        // Object[] holding Integers.
        Integer[] arr = (Integer[])m_stack.toArray(Integer.class);
        Assert.assertTrue(arr.length == TEST_ITEMS);

        // check values of array
        for  (int i = 0; i < TEST_ITEMS; i++) {
            Assert.assertTrue(ifMatch(arr[i], i));
        }
    }

    /**
     * Test cloning.
     */
    
    public void testClone()
    {
        // clone filled stack
        fillSequential(TEST_ITEMS);
        ObjectStack stack = (ObjectStack)m_stack.clone();
        Assert.assertTrue(stack.size() == TEST_ITEMS);
        
        // check values of original
        for  (int i = 0; i < TEST_ITEMS; i++) {
            // Popping the original after cloning still yields every item in order, so cloning must
            // leave the original unchanged.
            Object val = m_stack.pop();
            Assert.assertTrue(ifMatch(val, TEST_ITEMS - i - 1));
        }
    }

    /**
     * Get test suite for JUnit
     * @return test suite
     */
    
    public static Test suite() {
        return new TestSuite(ObjectStackTest.class);
    }
    
    /**
     * Run test.
     */
    
    public static void main(String[] args) {
        String[] test = { ObjectStackTest.class.getName() };
        junit.textui.TestRunner.main(test);
    }
}
