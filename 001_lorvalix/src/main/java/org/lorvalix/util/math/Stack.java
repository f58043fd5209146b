/*
 * Fixed-size stack of up to 200 Strings; push throws StackOverflowException when full, while pop
 * and getTop expect at least one element.
 */
package org.lorvalix.util.math;

public class Stack

{
    String stack[] = new String[200];

    int prtTop;

    public Stack()
   {
        prtTop = 0;
    }

    /**
     * Resets only the count; old slots keep their references until they are overwritten.
     */
    public void empty()
   {
        prtTop = 0;
    }

    public int getSize()
    {
        return prtTop;
    }

    public String getTop()
    {
        return stack[prtTop - 1];
    }

    public String pop()
    {
        --prtTop;
        return stack[prtTop];
    }

    public void push(String strValue)
        throws StackOverflowException
    {
        if (prtTop >= 200)
            throw new StackOverflowException();
        stack[prtTop] = strValue;
        ++prtTop;
    }
}
