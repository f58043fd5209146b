/*
 * Flattens an object graph into Properties keyed by property path. getProperties starts a
 * depth-first walk through wrapMapize and mapize, which recurse into lists, sets, maps, arrays and
 * bean getters and store each leaf under its path in a per-thread result map; null values add no
 * entry. A per-thread identity set holds the objects on the current path, so a cycle stops instead
 * of recursing forever. Both thread-locals are cleared when getProperties finishes, even when the
 * walk throws.
 */
package org.lorvalix.beanutil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class Mapize {
	public Mapize() {
	}

	// objects in process are told apart by identity, so a cycle is found whatever their equals does
	private static ThreadLocal objSet = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return Collections.newSetFromMap(new IdentityHashMap());
		}
	};

	private static Set getObjSet() {
		return (Set) objSet.get();
	}

	private static boolean isProcessing(Object obj) {
		return getObjSet().contains(obj);
	}

	private static void begin(Object obj) {
		getObjSet().add(obj);
	}

	private static void end(Object obj) {
		getObjSet().remove(obj);
	}

	/**
	 * Per-thread result map from path key to leaf value; a later put with the same key replaces
	 * the earlier value.
	 */
	private static ThreadLocal rsMap = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return new HashMap();
		}
	};

	private static HashMap getRsMap() {
		return (HashMap) rsMap.get();
	}

	private static void reset() {
		getObjSet().clear();
		getRsMap().clear();
	}

	private static Set atomicObj = new HashSet();

	static {
		atomicObj.add(Date.class);
		atomicObj.add(BigDecimal.class);
		atomicObj.add(BigInteger.class);
		atomicObj.add(String.class);
		atomicObj.add(Boolean.class);
		atomicObj.add(Byte.class);
		atomicObj.add(Character.class);
		atomicObj.add(Double.class);
		atomicObj.add(Float.class);
		atomicObj.add(Integer.class);
		atomicObj.add(Long.class);
		atomicObj.add(Short.class);
		atomicObj.add(Class.class);
	}

	/**
	 * Classes are matched exactly through the set, so a subclass of any listed type other than
	 * Date is walked as a bean; the instanceof test lets Date subclasses count as leaves.
	 */
	private static boolean isAtomic(Object object) {
		if (object.getClass().isPrimitive()
				|| atomicObj.contains(object.getClass()) || object instanceof Date)
			return true;
		return false;
	}

	/**
	 * Introspector reports getClass as a read-only property named class, so every bean yields a
	 * Class value; dropping it here keeps that out of the result.
	 */
	private static boolean isIgnored(Object object) {
		if (object instanceof Class)
			return true;
		return false;
	}

	/**
	 * 
	 * @param key
	 *            是作为一个上级对象的名称.后出现的key就直接加上上级名称，多层级用"."分隔
	 */
	private static void wrapMapize(Object object, String key) {
		if (object == null)
			return;
		// Only objects on the current path are skipped: end removes an object on return, so one
		// reached twice through different parents is written under both paths.
		if (isProcessing(object))
			return;
		begin(object);
		try {
			mapize(object, key);
		} finally {
			end(object);
		}
	}

	private static void mapize(Object object, String key) {
		if (isIgnored(object))
			return;
		if (isAtomic(object)) {
			getRsMap().put(key, Stringize.propertyToString(object));
			return;
		}

		if (object instanceof List) {
			List list = (List) object;
			for (int i = 0; i < list.size(); i++) {
				wrapMapize(list.get(i), key + "[" + i + "]");
			}
			return;
		}

		if (object instanceof Set) {
			Set set = (Set) object;
			Iterator objs = set.iterator();
			int i = 0;
			while (objs.hasNext()) {
				Object tobj = objs.next();
				wrapMapize(tobj, key + "[" + i++ + "]");
			}
			return;
		}

		if (object instanceof Map) {
			Map map = (Map) object;
			Iterator tKeys = map.keySet().iterator();
			while (tKeys.hasNext()) {
				Object tKey = tKeys.next();
				// Keys are turned into text, so two map keys with the same string form write to
				// one result key and the later one wins; for example key color under attrs gives
				// attrs(color).
				String tK = String.valueOf(tKey);
				wrapMapize(map.get(tKey), key + "(" + tK + ")");
			}
			return;
		}

		if (object.getClass().isArray()) {
			int length = Array.getLength(object);
			for (int i = 0; i < length; i++) {
				wrapMapize(Array.get(object, i), key + "[" + i + "]");
			}
			return;
		}

		try {
			BeanInfo info = Introspector.getBeanInfo(object.getClass());
			PropertyDescriptor pDescs[] = info.getPropertyDescriptors();
			for (int i = 0; i < pDescs.length; i++) {
				Method rMethod = pDescs[i].getReadMethod();
				String propName = pDescs[i].getName();
				if (rMethod == null)
					continue;
				Object rs = rMethod.invoke(object, null);
				// The top-level call passes an empty key, so its properties get bare names like
				// name; below that a dot joins them, as in items[0].name for a bean inside a list
				// property.
				if (key == null || key.equals("")) {
					wrapMapize(rs, propName);
				} else {
					wrapMapize(rs, key + "." + propName);
				}
			}

		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		return;
	}

	/**
	 * 把一个javabean对象转化为Properties对象。
	 */
	public static Properties getProperties(Object object) {
		Properties props = new Properties();
		try {
			wrapMapize(object, "");
			HashMap rset = getRsMap();
			Iterator keys = rset.keySet().iterator();
			String key = null, value = null;
			while (keys.hasNext()) {
				key = String.valueOf(keys.next());
				value = String.valueOf(rset.get(key));
				props.put(key, value);
			}
			return props;
		} finally {
			reset();
		}
	}

};
