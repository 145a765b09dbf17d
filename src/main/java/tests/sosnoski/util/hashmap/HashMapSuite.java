package tests.sosnoski.util.hashmap;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for all HashMap classes. This defines and runs the test cases
 * from the command line.
 */

public class HashMapSuite extends TestCase
{
    /**
     * Construct test case with specified name.
     * 
     * @param name test case name
     */
     
    public HashMapSuite(String name)
    {
        super(name);
    }
    
    /**
     * Provide test suite to JUnit.
     * 
     * @return complete test suite
     */
     
    public static Test suite() {
        // Only the map tests added here run in the combined suite, so a new map test class must
        // also be listed.
        TestSuite suite = new TestSuite();
        suite.addTest(IntStringHashMapTest.suite());
        suite.addTest(StringIntHashMapTest.suite());
        suite.addTest(ObjectIntHashMapTest.suite());
        suite.addTest(ObjectObjectHashMapTest.suite());
        return suite;
    }
    
    /**
     * Run tests from command line.
     * 
     * @param args program arguments (unused)
     */
     
    public static void main(String[] args)
    {
        // TestRunner is given the suite class name and runs everything that suite() returns.
        TestRunner.main(new String[] { HashMapSuite.class.getName() });
    }
}
