/*
 * Implements IBeanUtil by delegating to Commons BeanUtils, JavaBeanComparor, Stringize and Mapize;
 * checked failures from BeanUtils become RuntimeExceptions with a fixed message and no cause.
 */
package org.lorvalix.beanutil;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.BeanUtils;

public class BeanUtilImpl implements IBeanUtil{

	public void setPropertyValue(Object o, String property, String value)
	{
		try{
		BeanUtils.setProperty(o,property,value); 
		}catch(Exception ex)
		{
			throw new RuntimeException("setPropertyValue error");
		}
	}
	
	public Object getPropertyValue(Object o, String property)
	{
		try{
			return BeanUtils.getProperty(o,property); 
			}catch(Exception ex)
			{
				throw new RuntimeException("getPropertyValue error");
			}
	}
	
	/**
	 * Commons copyProperties takes the destination first, so values flow from javabean into
	 * javabean1; a null on either side does nothing.
	 */
	public void copyProperValue(Object javabean1, Object javabean)
	{
		if(javabean1==null)
			return;
		if(javabean==null)
			return;		
		try{
			BeanUtils.copyProperties(javabean1,javabean);
		}catch(Exception ex)
		{
			throw new RuntimeException("copyProperValue error");
		}
	}
	
	/**
	 * Only the keys of exList matter: each becomes an ignored property of javabean1's class, and
	 * isEqual clears those ignores when it finishes.
	 */
	public boolean isAllPropertyValueEqual(Object javabean1, Object javabean, Map exList)
	{
		for(Iterator it=exList.keySet().iterator();it.hasNext();)
		{
			JavaBeanComparor.ignore(javabean1.getClass(),(String)it.next());
		}
		return JavaBeanComparor.isEqual(javabean1,javabean);
	}
	
	public String propertyToString(Object javabean)
	{
		return Stringize.propertyToString(javabean);
	}
	
	
	public void populate(Object o, Properties prop)
	{
		   try {
			BeanUtils.populate(o,(Map)prop);
		} catch (Exception e) {
			throw new RuntimeException("populate error");
		} 
	}
	
	public Properties getProperties(Object obj)
	{
		return 	Mapize.getProperties(obj);	
	}
}
