/*
 * Stand-in for the web framework's BaseQueryCommand: the host fills the parameter set, then runs
 * the query.
 */
package org.lorvalix.next.web.cmd;

import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;

public abstract class BaseQueryCommand {

	private final ParameterSet parameterSet = new ParameterSet();

	public ParameterSet getParameterSet() {
		return parameterSet;
	}

	public abstract DataSet execute();
}
