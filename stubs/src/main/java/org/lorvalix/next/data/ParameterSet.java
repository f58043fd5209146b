/*
 * Stand-in for the web framework's ParameterSet: query conditions in the order they were set, each
 * a column (or "COLUMN@op") and its value.
 */
package org.lorvalix.next.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterSet {

	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}
}
