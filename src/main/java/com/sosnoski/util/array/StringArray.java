package com.sosnoski.util.array;

/**
 * Growable array of strings.
 */

public class StringArray extends ArrayBase<String>
{
    /**
     * Constructor.
     */
    
    public StringArray()
    {
        // The backing array is a String[], so toArray returns a String[].
        super(String.class);
    }
}
