/*
 * Keeps strings on a stack in a StringArray, so toArray returns a real String[].
 */
package com.sosnoski.util.stack;

import com.sosnoski.util.array.StringArray;

/**
 * Stack of strings.
 */

public class StringStack extends StackBase<String>
{
    /**
     * Constructor.
     */
    
    public StringStack()
    {
        // Each stack gets its own new, empty array.
        super(new StringArray());
    }
}
