/*
 * Renders any object as text: a property editor's text if one is found for its class, braces for
 * maps, brackets for collections and arrays, plain toString for a fixed set of value types, and
 * otherwise comma-joined name=value pairs for each readable bean property. Every nested value
 * passes through wrapStringize, which keeps the object in a per-thread identity set while it
 * renders, so an object met again inside itself prints as an empty string.
 */
package org.lorvalix.beanutil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Stringize {
	// objects in process are told apart by identity, so a cycle is found whatever their equals does
	private static ThreadLocal objSet = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return Collections.newSetFromMap(new IdentityHashMap());
		}
	};

	private static Set getObjSet() {
		return (Set) Stringize.objSet.get();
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
	 * Matched by exact class, so a subclass of these only reaches plain toString through the
	 * separate Date check.
	 */
	private static Set sObs = new HashSet();
	static {
		sObs.add(Date.class);
		sObs.add(BigDecimal.class);
		sObs.add(BigInteger.class);
		sObs.add(String.class);
		sObs.add(Boolean.class);
		sObs.add(Byte.class);
		sObs.add(Character.class);
		sObs.add(Double.class);
		sObs.add(Float.class);
		sObs.add(Integer.class);
		sObs.add(Long.class);
		sObs.add(Short.class);
		sObs.add(Class.class);
	}

	private static void reset() {
		getObjSet().clear();
	}

	/**
	 * Clearing in finally empties the thread's set even when a getter throws, so a later call does
	 * not mistake stale objects for cycles.
	 */
	public static String propertyToString(Object object) {
		try {
			return wrapStringize(object);
		} finally {
			reset();
		}
	}

	private static String wrapStringize(Object object) {
		if (object == null)
			return "null";
		// A list containing itself renders as "[]", because the inner reference is already in the
		// set and yields "". An object repeated side by side, not nested, prints each time since
		// end removes it after each visit.
		if (isProcessing(object)) {
			return "";
		} else {
			begin(object);
			try {
				return stringize(object);
			} finally {
				end(object);
			}
		}
	}

	private static String stringize(Object object) {
		PropertyEditor pE;
		// The editor is checked first, so it wins even for maps, collections and arrays.
		if ((pE = PropertyEditorManager.findEditor(object.getClass())) != null) {
			pE.setValue(object);
			return pE.getAsText();
		}
		if ((object instanceof Map)) {
			Map map = (Map) object;
			StringBuffer sb = new StringBuffer();
			sb.append("{");
			// Entries follow the map's own key order, e.g. "{a=[1,2]}".
			Iterator keys = map.keySet().iterator();
			boolean first = true;

			while (keys.hasNext()) {
				Object key = keys.next();
				Object value = map.get(key);
				if (first)
					first = false;
				else
					sb.append(",");

				sb.append(wrapStringize(key));
				sb.append("=");
				sb.append(wrapStringize(value));
			}

			sb.append("}");
			return sb.toString();
		}
		if ((object instanceof Collection)) {
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			Iterator obs = ((Collection) object).iterator();
			boolean first = true;

			while (obs.hasNext()) {
				if (first)
					first = false;
				else {
					sb.append(",");
				}
				sb.append(wrapStringize(obs.next()));
			}

			sb.append("]");
			return sb.toString();
		}
		if (object.getClass().isArray()) {
			StringBuffer sb = new StringBuffer();
			int length = Array.getLength(object);
			sb.append("[");
			boolean first = true;

			for (int index = 0; index < length; index++) {
				if (first)
					first = false;
				else {
					sb.append(",");
				}
				sb.append(wrapStringize(Array.get(object, index)));
			}

			sb.append("]");
			return sb.toString();
		}
		if (object.getClass().isPrimitive()) {
			return object.toString();
		}
		if (sObs.contains(object.getClass()) || object instanceof Date) {
			return object.toString();
		} else
			try {
				// Introspector also reports the class property from getClass, which prints through
				// the Class entry in sObs.
				BeanInfo beanInfo = Introspector.getBeanInfo(object.getClass());
				PropertyDescriptor[] pDescs = beanInfo.getPropertyDescriptors();
				StringBuffer sb = new StringBuffer();
				boolean first = true;

				for (int i = 0; i < pDescs.length; ++i) {
					Method method = pDescs[i].getReadMethod();
					if (method != null) {
						if (first)
							first = false;
						else {
							sb.append(",");
						}
						String propName = pDescs[i].getName();
						Object value = method.invoke(object, (Object[]) null);
						sb.append(propName).append("=").append(wrapStringize(value));
					}
				}
				return sb.toString();
			} catch (Exception e) {
				// Any failure from introspection or a getter ends the whole render as an unchecked
				// exception.
				throw new RuntimeException(e.getMessage(), e);
			}
	}
}
