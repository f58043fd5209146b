/*
 * Contract for reading, writing and copying bean properties, comparing beans with ignored
 * properties, rendering them as text and converting to and from Properties; BeanUtilImpl
 * implements it.
 */
package org.lorvalix.beanutil;

import java.util.Map;
import java.util.Properties;

public interface IBeanUtil
{
	public void setPropertyValue(Object javabean, String str, String value);
	public Object getPropertyValue(Object javabean, String str);
	public void copyProperValue(Object javabean1, Object javabean2);

	public boolean isAllPropertyValueEqual(Object javabean1, Object javabean2, Map exList);

	public String propertyToString(Object javabean);

    public void populate(Object javaBean, Properties properties);
	
	
	public Properties getProperties(Object obj);
	
}
