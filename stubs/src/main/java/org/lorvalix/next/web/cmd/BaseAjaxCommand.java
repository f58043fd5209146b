/*
 * Stand-in for the web framework's BaseAjaxCommand: the host sets the request's parameters, the
 * command sets its return values, and the host reads them back.
 */
package org.lorvalix.next.web.cmd;

import java.util.HashMap;
import java.util.Map;

public class BaseAjaxCommand {

	private final Map<String, Object> parameters = new HashMap<String, Object>();

	private final Map<String, Object> returns = new HashMap<String, Object>();

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public void setReturn(String name, Object value) {
		returns.put(name, value);
	}

	public Object getReturn(String name) {
		return returns.get(name);
	}
}
