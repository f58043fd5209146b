/*
 * Checked exception Computer raises for malformed expressions and near-zero divisors.
 */
package org.lorvalix.util.math;

public class InvalidExpressionException extends Exception
{
	public InvalidExpressionException(){}

	public InvalidExpressionException(String s)
	{
		super(s);
	}
}
