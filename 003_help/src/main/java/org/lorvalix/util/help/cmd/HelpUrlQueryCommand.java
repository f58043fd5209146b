/*
 * Query command that hands the request's parameter set unchanged to the help domain's URL query
 * and returns the resulting data set, looking the service up each call.
 */
package org.lorvalix.util.help.cmd;

import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;
import org.lorvalix.next.web.cmd.BaseQueryCommand;
import org.lorvalix.sca.ScaComponentFactory;
import org.lorvalix.util.help.domain.IHelpUrlDomain;

public class HelpUrlQueryCommand extends BaseQueryCommand {

	public DataSet execute() {
		ParameterSet ps = this.getParameterSet();
		IHelpUrlDomain helpSvc = (IHelpUrlDomain)ScaComponentFactory.getService(IHelpUrlDomain.class,"HelpUrlDomain.HelpUrlDomain");
		return helpSvc.queryHelpUrl(ps);
	}

}
