/*
 * Checked exception thrown by Stack.push once all 200 slots are taken.
 */
package org.lorvalix.util.math;

public class StackOverflowException extends Exception
{
    public StackOverflowException()
    {
    }

    public StackOverflowException(String s)
    {
        super(s);
    }
}
