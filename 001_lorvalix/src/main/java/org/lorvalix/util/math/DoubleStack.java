/*
 * Fixed-capacity stack of doubles: push throws StackOverflowException once 200 values are held.
 * pop and getTop assume at least one value is present, and empty only resets the count.
 */
package org.lorvalix.util.math;

/**
 * 基础类:DoubleStack
 * 功能:DoubleStack.java 类:数据的一般栈操作
 * 处理过程：局部数据检测，对象操作
 */

public class DoubleStack
{
	double[] stack = new double[200];
	int prtTop = 0;

	public void empty()
	{
		prtTop = 0;
	}

	public int getSize()
	{
		return prtTop;
	}

	public double getTop()
	{
		return stack[prtTop-1];
	}

	public double pop()
	{
		prtTop--;
		return stack[prtTop];
	}

	public void push( double strValue )throws StackOverflowException
	{
		if(prtTop>=200)
			throw new StackOverflowException();

		stack[prtTop] = strValue;
		prtTop++;
	}
}
