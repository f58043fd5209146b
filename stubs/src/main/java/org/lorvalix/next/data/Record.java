/*
 * Stand-in for the web framework's Record: one row, its values keyed by bean property name.
 */
package org.lorvalix.next.data;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class Record {

	private final Map<String, Object> values;

	public Record(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String name) {
		return values.get(name);
	}

	/**
	 * A new bean of the class, its properties set from this record's values.
	 */
	public Object toBean(Class clazz) {
		try {
			Object bean = clazz.getDeclaredConstructor().newInstance();
			BeanUtils.populate(bean, values);
			return bean;
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot make a " + clazz.getName() + " of " + values, e);
		}
	}

	public String toString() {
		return values.toString();
	}
}
