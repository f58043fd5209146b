/*
 * Checked exception type with an optional message text and no fields of its own.
 */
package org.lorvalix.util.math;

public class InvalidOperatorException extends Exception
{
    public InvalidOperatorException()
    {
    }

    public InvalidOperatorException(String s)
    {
        super(s);
    }
}
