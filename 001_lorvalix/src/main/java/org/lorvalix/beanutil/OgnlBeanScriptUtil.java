/*
 * Evaluates and assigns OGNL expressions against a single object: each method builds a fresh
 * OgnlValueStack, pushes the object as its root and runs the expression, so no state is kept
 * between calls. main puts two entries in a map, overwrites one through setValue and prints a
 * computed expression.
 */
package org.lorvalix.beanutil;

import java.util.HashMap;
import java.util.Map;

import ognl.OgnlException;

import org.lorvalix.ognl.util.OgnlValueStack;

/**
 * OGNL对JAVABEAN对象的工具类
 * */

public class OgnlBeanScriptUtil implements IBeanScriptUtil {

	public static void main(String s[]) throws OgnlException {
		Map map = new HashMap();
		map.put("name", "111");
		map.put("code", "222");

		OgnlBeanScriptUtil ognltool = new OgnlBeanScriptUtil();

		ognltool.setValue(map, "name", "9999999");

		System.out.println(map);

		System.out.println("value=" + ognltool.getValueByKey(map, "code*code"));

	}

	public String getValueByKey(Object object, String context) {

		OgnlValueStack ogvs = new OgnlValueStack();
		ogvs.push(object);

		return String.valueOf(ogvs.findValue(context));
	}

	public Object getObjectByKey(Object object, String context) {
		OgnlValueStack ogvs = new OgnlValueStack();
		ogvs.push(object);

		return ogvs.findValue(context);
	}

	public void setValue(Object object, String context, Object obj) {
		OgnlValueStack ogvs = new OgnlValueStack();
		ogvs.push(object);

		ogvs.setValue(context, obj);

	}

}
