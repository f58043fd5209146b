/*
 * Solves the square system A·x = b for a double array x. The matrix MatrixLc.matrixRev returns for
 * A is multiplied by b laid out as a one-column MatrixBase, and the product column is read back. A
 * zero value from MatrixLc.matrixMod(A) hands the call to notNormaLinEquations instead. A length
 * mismatch between A and b only prints a message, and the computation continues.
 */
package org.lorvalix.util.math;

/*---------------------------------------------------
*求解线形[系数]矩阵或者线性方程组的问题
*完成线性代数的运算过程
*--------------------------------------------------
*
*/

public class Equations
{
	private Equations()
	{
		;
	}
	// matrix routine
	// method 1: by the Inverse matrix
	public static double[] normaLinEquations(MatrixBase A,double[] b)
	{
		/* A矩阵[系数]，解矩阵[x]，常数矩阵[b]*/
		
		int len1 = A.length() ;			/* 第1个矩阵的长度*/
		int len2 = b.length ;			/* 第2个矩阵的长度*/
		double[] result = null ; /* 结果的数据处理 */
		
		// 参数存在性与参数可解性
		if(len1!=len2) {System.out.println("\n The parameter is unormal!") ;}
		
		// 解的存在性与控制条件
		double test = MatrixLc.matrixMod(A).doubleValue() ;
		if(test==0) 
		{
			System.out.println("\n The solution was not just only one") ;
			result = notNormaLinEquations(A,b) ;
			return result ;
		}
		
		// 线性方程组的逆阵
		MatrixBase rev = MatrixLc.matrixRev(A) ;
		
		// 乘法准备工作：b成为矩阵
		MatrixBase temp = new MatrixBase(len1,1) ;
		temp.setLength(len1) ;
		temp.setWide(1) ;
		// MatrixBase indices start at 1 here, so b[i-1] fills row i.
		for(int i=1;i<=len1;i++)
		{
			temp.setElement(b[i-1],i,1) ;
		}
		
		// 求解[x]矩阵
		MatrixBase temp2 = MatrixLc.matrixMul(rev,temp) ;
		result = new double[len1] ;
		for(int i=1;i<=len1;i++)
		{
			double sol = temp2.getElement(i,1) ;
			result[i-1] = sol ;
		}
		
		return result ;
	}
	public static double[] notNormaLinEquations(MatrixBase A,double[] b) 
	{
		/* 难点:如何解一般性方程组的解 */
		return null ;
	}
	
	
}
