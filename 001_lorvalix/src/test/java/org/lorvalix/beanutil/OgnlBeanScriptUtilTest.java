/*
 * Checks the "ognl" tool from PropertyUtilFactory against a map and a bean: writing by name,
 * reading a computed expression, and refusing text that does not parse.
 */
package org.lorvalix.beanutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.lorvalix.test.TestBean;

public class OgnlBeanScriptUtilTest {

	@Test
	public void getsAndSetsThroughOgnl() {
		IBeanScriptUtil util = (IBeanScriptUtil) PropertyUtilFactory.getInstance("ognl");
		Map map = new HashMap();
		map.put("code", "12");
		// On a map, setting a name stores it as a key.
		util.setValue(map, "name", "9999999");
		assertEquals("9999999", map.get("name"));
		// The string "12" is taken as a number in the product, giving 144, which comes back as
		// text.
		assertEquals("144", util.getValueByKey(map, "code*code"));

		TestBean bean = new TestBean();
		util.setValue(bean, "hello", "hi");
		assertEquals("hi", util.getObjectByKey(bean, "hello"));
		try {
			util.getValueByKey(bean, "nope.(");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("nope.("));
		}
	}
}
