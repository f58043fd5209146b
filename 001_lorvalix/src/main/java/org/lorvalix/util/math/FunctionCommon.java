package org.lorvalix.util.math;

import java.math.BigDecimal;

public final strictfp class FunctionCommon
{
	private FunctionCommon(){}

	/** 阀值函数:激活值 = 1 if a > 0;
	 *			= 0 if a < 0;
	 */
	public static double hardlim(double x)
	{
		if (x < 0.0)
		{
			return 0.0;
		}
		else
			return 1.0;
	}
/**
 * 阀值函数
 * 激活值 = -1 if a < 0;
 *		  = 1 if a > 0;
 */
	public static double hardlims(double x)
	{
		if (x < 0.0)
		{
			return -1.0;
		}
		else
			return 1.0;
	}
/**
 * 纯线性函数
 * 激活值 = a
 */
	public static double purelin(double x)
	{
		return x;
	}
	public static BigDecimal purelin(BigDecimal x)
	{
		return x;
	}
/**
 * 线性饱和函数
 * 激活值 = 0 if a < 0；
 *		  = a if 0 <= a <= 1;
 *		  = 1 if a > 1;
 */
	public static double satlin(double x)
	{
		if (x < 0.0)
		{
			return 0.0;
		}
		else if (x <= 1.0)
		{
			return x;
		}
		else
			return 1.0;
	}

/**
 * 线性饱和函数
 * 激活值 = -1 if a < -1;
 *		  = a if -1 <= a <= 1;
 *		  = 1 if a > 1;
 */
	public static double satlines(double x)
	{
		if (x < -1.0)
		{
			return -1.0;
		}
		else if (x <= 1.0)
		{
			return x;
		}
		else
			return 1.0;
	}
/**
 * 线性正函数
 * 激活值 = 0 if a < 0;
 *		  = a if a > 0;
 */
	public static double poslin(double x)
	{
		if (x < 0.0)
		{
			return 0.0;
		}
		else
			return x;
	}

/** 对数压缩S形函数
 * 激活值 = 1 / (1 + exp(-a));
 */
	public static double logsig(double x)
	{
		double temp = Math.exp(-x);
		return 1.0 / (1.0 + temp);
	}
/** 双极S形压缩函数
 * 激活值 = exp(a)-exp(-a) / exp(a)+exp(-a);
 * 或者 = 2 / (1 + exp(-2 * a)) - 1;
 */
	public static double tansig(double x)
	{
		// the second form, which stays finite for inputs of any size
		double temp1 = Math.exp(-2 * x);
		double temp2 = 1.0 + temp1;
		return (2 / temp2 - 1);
	}
}
