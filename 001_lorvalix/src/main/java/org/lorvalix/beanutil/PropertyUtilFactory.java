/*
 * Hands out one shared utility per type name, creating it on first request under the class lock;
 * an unknown name returns null and caches nothing, and a null name throws NullPointerException.
 */
package org.lorvalix.beanutil;

import java.util.HashMap;
import java.util.Map;

/**
 * 取得针对JAVABEAN的属性求值工具
 * */

public class PropertyUtilFactory {

	public static Map map = new HashMap();

	/**
	 * 取得某种脚本属性求值工具的单例
	 * 
	 * @param type
	 *            "ognl" 或 "prop"
	 * @return 对应的工具单例
	 */
	public static synchronized IPropertyUtil getInstance(String type) {

		IPropertyUtil util = null;

		if (map.containsKey(type)) {
			return (IPropertyUtil) map.get(type);
		} else if (type.equals("ognl")) {
			util = new OgnlBeanScriptUtil();
			map.put("ognl", util);
		} else if (type.equals("prop")) {
			util = new PropertyTool();
			map.put("prop", util);
		}

		return util;
	}

}
