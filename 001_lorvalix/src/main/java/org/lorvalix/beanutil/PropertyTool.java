/*
 * Reads a bean property by name or path through Commons BeanUtils PropertyUtils, in two forms:
 * getValueByKey returns text and getObjectByKey the raw value. Both return early on a blank name,
 * and turn access, getter and missing-method failures into a RuntimeException whose message is
 * built from the instance's resource bundle and also logged. Only the text of the original
 * exception reaches the caller.
 */
package org.lorvalix.beanutil;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.util.properties.ResourceBundle;

/**
 * 对字符串表达式求值的实现
 * */

public final class PropertyTool implements IPropertyUtil {


	private static Log log = LogFactory.getLog(PropertyTool.class);


	private ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-util");
	/**
	 * 返回针对某一个对象的表达式所求出的值
	 * 
	 * @param object
	 *            一个Object对象
	 * @param name
	 *            属性名称
	 * @return 对应的属性值
	 */
	public String getValueByKey(Object object, String name) {
		RuntimeException exception = null;
		String returnValue = "";
		try {
			// Check for the name
			if (name == null || name.trim().equals("")) {
				return returnValue;
			}

			// PropertyUtils.getProperty accepts nested, indexed and mapped paths such as a.b,
			// list[0] or map(key), not just simple names.
			Object value = PropertyUtils.getProperty(object, name);

			returnValue = value == null ? null : String.valueOf(value);
		} catch (IllegalAccessException e) {
			exception = new RuntimeException(resourceBundle.getString("PropertyTool.getValueByKey_1") + name + "," + e.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_1") + name + "," + e.toString());
			throw exception;
		} catch (InvocationTargetException e) {
			// The message uses the exception thrown inside the getter itself rather than the
			// reflective wrapper around it.
			Throwable targetException = e.getTargetException();
			exception = new RuntimeException(resourceBundle.getString("PropertyTool.getValueByKey_2") + name + ":" + targetException.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_2") + name + ":" + targetException.toString());
			throw exception;
		} catch (NoSuchMethodException e) {
			exception = new RuntimeException(resourceBundle.getString("PropertyTool.getValueByKey_3") + name + resourceBundle.getString("PropertyTool.getValueByKey_4") + e.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_3") + name + resourceBundle.getString("PropertyTool.getValueByKey_4") + e.toString());
			throw exception;
		} catch (Exception ex) {
			// Any other exception is only logged, and returnValue is still the empty string here,
			// so the caller gets "" just as for a blank name or a null value.
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_5") + ex.getMessage());
		}
		if (returnValue == null) {
			returnValue = "";
		}
		return returnValue;
	}

	public Object getObjectByKey(Object object, String context) {

		RuntimeException exception = null;
		Object tobject = null;

		try {
			// Check for the name
			if (context == null || context.trim().equals("")) {
				// Unlike getValueByKey, a blank context and a null property both come back as null
				// rather than an empty string.
				return tobject;
			}

			tobject = PropertyUtils.getProperty(object, context);
			return tobject;
		} catch (IllegalAccessException e) {
			exception = new RuntimeException(resourceBundle.getString("PropertyTool.getValueByKey_1") + context + "," + e.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_1") + context + "," + e.toString());
			throw exception;
		} catch (InvocationTargetException e) {
			Throwable targetException = e.getTargetException();
			exception = new RuntimeException(resourceBundle.getString("PropertyTool.getValueByKey_2") + context + ":" + targetException.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_2") + context + ":" + targetException.toString());
			throw exception;
		} catch (NoSuchMethodException e) {
			exception = new RuntimeException(resourceBundle.getString("PropertyTool.getValueByKey_3") + context + resourceBundle.getString("PropertyTool.getValueByKey_4") + e.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_3") + context + resourceBundle.getString("PropertyTool.getValueByKey_4") + e.toString());
			throw exception;
		} catch (Exception ex) {
			// This catch-all must stay last, since the checked exceptions above are subclasses of
			// Exception; here it rethrows where getValueByKey only logs.
			exception = new RuntimeException(ex.toString());
			log.error(resourceBundle.getString("PropertyTool.getValueByKey_5") + ex.getMessage());
			throw exception;
		}

	}
}
