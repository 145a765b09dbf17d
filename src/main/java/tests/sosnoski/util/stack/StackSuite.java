package tests.sosnoski.util.stack;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Test suite for stack package.
 *
 */

public class StackSuite extends TestCase
{
    /**
     * Constructor for stack test suite.
     * @param name test name
     */
    
    public StackSuite(String name)
    {
        super(name);
    }

    /**
     * Get test suite for JUnit.
     * @return test suite
     */
    
    public static Test suite() {
        // A stack test class not added here is left out of the package run, even though it can
        // still run on its own.
        TestSuite suite = new TestSuite();
        suite.addTest(IntStackTest.suite());
        suite.addTest(ObjectStackTest.suite());
        suite.addTest(StringStackTest.suite());
        return suite;
    }
    
    /**
     * Run test.
     */
    
    public static void main(String[] args) {
        String[] test = { StackSuite.class.getName() };
        junit.textui.TestRunner.main(test);
    }
}
