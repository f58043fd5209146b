/*
 * Makes short-range forecasts from a series of doubles. forecastGm and forecastGmode fit a GM(1,1)
 * grey model. They accumulate the series and build a matrix of negated neighbour means beside a
 * column of ones. The least-squares step is solved with MatrixLc to get the coefficients a and b.
 * forecastGm returns the next value and forecastGmode returns the coefficients. forecastSt instead
 * gives the mean and a band of three spreads around it, computed with StatisticsLc.
 */
package org.lorvalix.util.math;

import java.util.Hashtable;

/*-------------------------------------------------------------------
 * 完成一些常见的预测功能，主要有:
 * 1.统计预测
 * 2.灰色预测
*-------------------------------------------------------------------
 */

public class Forecast
{
	private Forecast() 
	{
		;
	}
	// 灰色预测方法
	public static double forecastGm(double[] sample)
	{
		int length = sample.length ;		/*取样本的长度*/
		
		// 基准校验
		if(length<=0)  
		{
			System.out.print("\n The sample is null.") ;
			return 0.0 ;
		}else if (length==1)
		{
			System.out.println("\n The sample's length is just only 1") ;
			return sample[0] ;	/* 返回第 1 个样本*/
		}
		
		// 基准生成过程
		double[] sample2 = new double[length] ; 	/*基准生成数列*/
		sample2[0] = sample[0] ;
		// Running totals: a sample 2, 3, 4 becomes 2, 5, 9.
		for(int i=1;i<length;i++) sample2[i] = sample2[i-1] + sample[i] ;	/*生成基准数列*/
		
		// 建立向量
		MatrixBase base = new MatrixBase(length-1,2) ;
		base.setLength(length-1) ;		/* 矩阵长度=length-1 */
		base.setWide(2) ;				/* 矩阵宽度=2 */
		// 准备矩阵：提供中间过程数据
		for(int i=1;i<length;i++)
		{
			// Each row holds minus the mean of two neighbouring totals; with totals 2, 5, 9 the
			// rows hold -3.5 and -7.
			double temp = -0.5*(sample2[i-1]+sample2[i]) ;
			base.setElement(temp,i,1) ;
			base.setElement(1,i,2) ;
		}
		
		// 关键性运算：建立经济模型矩阵
		MatrixBase base_z = MatrixLc.matrixTurn(base) ;									/* 成转置矩阵 */
		MatrixBase base_mul = MatrixLc.matrixMul(base_z,base) ;							/* base_z 与 base 的乘积 */
		MatrixBase base_r = MatrixLc.matrixRev(base_mul) ;								/* base_mul 的逆阵 */
		base_mul = MatrixLc.matrixMul(base_r,base_z) ;									/* 逆阵与转置矩阵的乘积 */
		
		MatrixBase seq_last = new MatrixBase(length-1,1) ;							/* 构造的序列 */
		seq_last.setLength(length-1) ;
		seq_last.setWide(1) ;
		// The target column is the raw sample from its second element on, matching the rows built
		// above.
		for(int i=1;i<length;i++) seq_last.setElement(sample[i],i,1) ;	/* 填充序列 */
		
		MatrixBase Last = MatrixLc.matrixMul(base_mul,seq_last) ;			/* base_mul与序列的乘积 */
		double a = Last.getElement(1,1) ;
		double b = Last.getElement(2,1) ;
		// 预测值
		double coefficient = (sample[0] - b/a)*(1.0-Math.exp(a)) ;			/*预测参数*/
		double result = coefficient * Math.exp(-a*length) ;
				
		return result ; 								/*返回值*/
	}
	//	灰色模型
	public static Hashtable forecastGmode(double[] sample)
	{
		int length = sample.length ;
		Hashtable result = null ;
		
		// An empty input returns null here, whereas forecastGm returns 0.0.
		if(length<=0) 
		{
			System.out.println("\n The sample is not normal,return null") ;
			return result ;
		}
		
		result = new Hashtable() ;
		// generator the basi-sample 
		double[] sample2 = new double[length] ;
		sample2[0] = sample[0] ;
		for(int i=1;i<length;i++) sample2[i] = sample2[i-1] + sample[i] ;
		
		MatrixBase base = new MatrixBase(length-1,2) ;
		base.setLength(length-1) ;
		base.setWide(2) ;
		for(int i=1;i<length;i++)
		{
			double temp = -0.5*(sample2[i-1]+sample2[i]) ;
			base.setElement(temp,i,1) ;
			base.setElement(1,i,2) ;
		}
		
		MatrixBase base_z = MatrixLc.matrixTurn(base) ;
		MatrixBase base_mul = MatrixLc.matrixMul(base_z,base) ;
		MatrixBase base_r = MatrixLc.matrixRev(base_mul) ;
		base_mul = MatrixLc.matrixMul(base_r,base_z) ;
		
		MatrixBase seq_last = new MatrixBase(length-1,1) ;
		seq_last.setLength(length-1) ;
		seq_last.setWide(1) ;
		for(int i=1;i<length;i++) seq_last.setElement(sample[i],i,1) ;
		
		MatrixBase Last = MatrixLc.matrixMul(base_mul,seq_last) ;
		double a = Last.getElement(1,1) ;				/* LP:倾向 */ 
		double b = Last.getElement(2,1) ;				/* CP:常数 */
		// Keeping OP alongside LP lets a caller rebuild the k-th estimate as OP * exp(-LP * k),
		// which is what forecastGm does with k equal to the length.
		double coefficient = (sample[0] - b/a)*(1.0-Math.exp(a)) ; /* OP.分析值 */
		
		result.put("LP",new Double(a)) ;
		result.put("CP",new Double(b)) ;
		result.put("OP",new Double(coefficient)) ;
		
		return result ;
	}
	
	// 统计预测方法
	public static Hashtable forecastSt(double[] sample)
	{
		Hashtable result = null ;			/* 结果 */
		
		int len = sample.length ;
		if(len<=0) 
		{
			System.out.println("\n The sample is not normal!") ;
			return result ;
		}
		result = new Hashtable() ;
		
		// 预测过程
		double avg = StatisticsLc.avg(sample) ;			  	/* 算术平均 */
		double diff = StatisticsLc.staDif(sample) ;		  	/* 方差控制 */
		// The band is three spreads either side of the mean: a mean of 10 with spread 2 gives MIN
		// 4 and MAX 16.
		double min = avg - 3.0*diff ;					  	/* 区间的最小值 */
		double max = avg + 3.0*diff ;					  	/* 区间的最大值 */
		
		// 结果产生
		result.put("AVG",new Double(avg)) ;				    	/* 均值 */
		result.put("DIFF",new Double(diff)) ;				    /* 方差 */
		result.put("MIN",new Double(min)) ;				    	/* 最小值 */
		result.put("MAX",new Double(max)) ;					    /* 最大值 */
		
		return result ;
	}
}
