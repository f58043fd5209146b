/*
 * Reads a value from an object by key, as text or as an object.
 */
package org.lorvalix.beanutil;

public interface IPropertyUtil {
    public String getValueByKey(Object obj, String key);
    public Object getObjectByKey(Object obj, String key);
}
