/*
 * Assigns each sample record a level number from 1 up to the requested count. Each record is a
 * Hashtable holding an OBJECT_ID and a BigDecimal OBJECT_ATTRIBUTE. Classify has SampleOrdered
 * sort the records by attribute, largest first. It then fills levels 1 to number-1 with 20%
 * (integer division) of the records still unassigned and puts everything left in the last level. A
 * final pass moves records equal to their predecessor into the predecessor's level. Each result is
 * a new Hashtable with OBJECT_ID, OBJECT_ATTRIBUTE and OBJECT_LEVEL, the level held as a decimal
 * string.
 */
package org.lorvalix.util.math;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

/*---------------------------------------------------------
 * 聚类处理
 * 实现:样本有序话,聚类划分,结果产生
 * 输入:聚类样本,聚类类别数(级别)
 *----------------------------------------------------------
 */
public class Cluster
{
	// 样本聚类处理
	public Vector Classify(Vector sample,int number)
	{
		Vector ClassifyResult = new Vector() ;				/* 聚类最终结果 */
		Hashtable temp = null ;								/* 当前样本数据 */
		String object_id = null ;							/* 样本 id 值 */
		BigDecimal object_attribute = null ;				/*样本属性值*/
		String object_level = null ;						/*样本所在级值*/
		
		int samplesize = sample.size() ;					/*样本 size 大小*/

		// 要求聚类的简单情形
		if(samplesize <= number)
		{
			// With no more samples than levels, each record gets its own level in input order (1,
			// 2, 3...), and no sorting is done.
			for(int i=0;i<samplesize;i++)
			{
				temp = (Hashtable)sample.elementAt(i) ;
				object_id = (String)temp.get("OBJECT_ID") ;
				object_attribute = (BigDecimal)temp.get("OBJECT_ATTRIBUTE") ;
				Hashtable temp_res = new Hashtable() ;
				temp_res.put("OBJECT_ID",object_id) ;
				temp_res.put("OBJECT_ATTRIBUTE",object_attribute) ;
				temp_res.put("OBJECT_LEVEL",new StringBuffer().append(i+1).toString()) ;
								
				ClassifyResult.addElement(temp_res) ;
			}
			return ClassifyResult ;
		}
		
		// 普通聚类处理
		
		// 样本有序化
		Vector SampleOrdered = SampleOrdered(sample) ;		/*有序化序列*/
		Vector ClassifyResultTemp = new Vector()  ;			/*先分级次结果*/
		int clusterinit = 1 ;								/*初始级次值*/
		int size = samplesize ;								/*样本数量*/
		int begin = 0 ;										/*聚类起始*/
		int end = 0 ;										/*聚类终值*/
		int[] clusternumber = new int[number] ;			/*各级聚类的终止位置*/
		
		// 均匀迭代进行聚类
		while(clusterinit!=number)
		{
			// Each pass takes 20% of what is still left, rounded down. For 10 samples and number
			// 3, level 1 gets positions 0-1 (10*2/10=2) and level 2 gets position 2 (8*2/10=1).
			// Once fewer than 5 records remain, a slice is empty.
			end = size*2/10 + begin ;
			for(int k=begin;k<end;k++)
			{
				temp= (Hashtable)SampleOrdered.elementAt(k) ;
				object_id = (String)temp.get("OBJECT_ID") ;
				object_attribute = (BigDecimal)temp.get("OBJECT_ATTRIBUTE") ;
				
				Hashtable temp_res = new Hashtable() ;
				temp_res.put("OBJECT_ID",object_id) ;
				temp_res.put("OBJECT_ATTRIBUTE",object_attribute) ;
				temp_res.put("OBJECT_LEVEL",new StringBuffer().append(clusterinit).toString()) ;
				ClassifyResultTemp.addElement(temp_res) ;
				
			}
			
			clusternumber[clusterinit] = end ;
			begin = end ;
			size = samplesize - begin ;
			clusterinit++ ;
		}
		
		// 聚类最后一级
		for(int k=begin;k<samplesize;k++)
		{
			temp= (Hashtable)SampleOrdered.elementAt(k) ;
			object_id = (String)temp.get("OBJECT_ID") ;
			object_attribute = (BigDecimal)temp.get("OBJECT_ATTRIBUTE") ;
			
			Hashtable temp_res = new Hashtable() ;
			temp_res.put("OBJECT_ID",object_id) ;
			temp_res.put("OBJECT_ATTRIBUTE",object_attribute) ;
			temp_res.put("OBJECT_LEVEL",new StringBuffer().append(clusterinit).toString()) ;
			ClassifyResultTemp.addElement(temp_res) ;
		}
		
		/*--------------------------------------------------------------------
		 *说明:上述分级可能不平均,分级的平均处理为:
		 *     若当前对象属性值不小于前一对象,且级别不同,
		 *     则当前对象沿用前一对象的级别
		*---------------------------------------------------------------------
		 */
		
		BigDecimal maxattribute =new BigDecimal(999999999) ;
		String clusterid = new String("1") ;
		for(int i=0;i<ClassifyResultTemp.size();i++)
		{
			temp= (Hashtable)ClassifyResultTemp.elementAt(i) ;
			object_id = (String)temp.get("OBJECT_ID") ;
			object_attribute = (BigDecimal)temp.get("OBJECT_ATTRIBUTE") ;
			object_level = (String)temp.get("OBJECT_LEVEL") ;
			
			// BigDecimal.compareTo returns exactly -1, 0 or 1, so this holds when the attribute is
			// not less than the previous one. In the descending list that means equal values. For
			// attributes 9, 7, 7, 3 with levels 1, 1, 2, 2, the second 7 takes level 1 and 3 keeps
			// level 2.
			if(object_attribute.compareTo(maxattribute)!=-1)
			{
				// 前后级别是否不同
				if(!object_level.equals(clusterid)) object_level = clusterid ;
			}
			
			// Carrying the level and attribute forward makes a whole run of equal values follow
			// the level of the first record in the run.
			clusterid = object_level ; 			/* 将clusterid 变成 object_level */
			maxattribute = object_attribute ;	/* 归前一个对象属性值 */
			
			Hashtable Resulttemp = new Hashtable() ;
			Resulttemp.put("OBJECT_ID",object_id) ;
			Resulttemp.put("OBJECT_ATTRIBUTE",object_attribute) ;
			Resulttemp.put("OBJECT_LEVEL",object_level) ;
			
			ClassifyResult.addElement(Resulttemp) ;
		}
		
		return ClassifyResult ;
	}
	
	// 样本有序化
	public Vector SampleOrdered(Vector sample)
	{
		Vector OrderedResult = new Vector() ;
		String object_id = null ;
		BigDecimal object_attribute = null ;
		// An empty input returns null rather than an empty Vector. Classify does not get here with
		// an empty sample unless number is negative, because its simple case returns first.
		int samplesize = sample.size() ;
		
		// 样本存在性
		if(samplesize<=0) return null ;

		// Only OBJECT_ID and OBJECT_ATTRIBUTE are copied into these parallel arrays, so any other
		// keys in the input records are absent from the output.
		BigDecimal[] attr = new BigDecimal[samplesize] ;
		String[] obj = new String[samplesize] ;
		Hashtable temp = null ;
		
		// 样本中属性数据的分布与提取
		for(int i=0;i<samplesize;i++)
		{
			temp = (Hashtable)sample.elementAt(i) ;
			obj[i] = (String)temp.get("OBJECT_ID") ;
			attr[i] = (BigDecimal)temp.get("OBJECT_ATTRIBUTE") ;
		}
		
		// 样本的有序化过程
		for(int j=0;j<attr.length;j++)
		{
			// Bubble sort that swaps when attr[k] is smaller than attr[k+1], giving descending
			// order. Equal values are never swapped and keep their input order. A null attribute
			// throws NullPointerException.
			for(int k=0;k<attr.length -j -1;k++)
			{
				if(attr[k].compareTo(attr[k+1])==-1)
				{
					object_attribute = attr[k] ;
					attr[k] = attr[k+1] ;
					attr[k+1] = object_attribute ;
					
					object_id = obj[k] ;
					obj[k] = obj[k+1] ;
					obj[k+1] = object_id ;
				}
			}
		}
		
		// 排序结果
		for(int i=0;i<obj.length;i++)
		{
			Hashtable temp_obj = new Hashtable() ;
			temp_obj.put("OBJECT_ID",obj[i]) ;
			temp_obj.put("OBJECT_ATTRIBUTE",attr[i]) ;
			
			OrderedResult.addElement(temp_obj) ;
		}
		
		return OrderedResult ;
	}
}
