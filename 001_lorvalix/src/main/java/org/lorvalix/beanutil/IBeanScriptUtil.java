/*
 * Adds to IPropertyUtil's key lookups a setValue that writes an object under a key.
 */
package org.lorvalix.beanutil;


public interface IBeanScriptUtil extends IPropertyUtil{
	
    public String getValueByKey(Object obj, String key);
    public Object getObjectByKey(Object obj, String key);
    public void setValue(Object obj, String key, Object key_value);    
}
