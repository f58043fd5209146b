/*
 * Resolves a help code to its help address by looking up the help domain service and delegating to
 * its getUrlByHelpCode.
 */
package org.lorvalix.util.help;

import org.lorvalix.sca.ScaComponentFactory;
import org.lorvalix.util.help.domain.IHelpUrlDomain;

/**
 * 类名称：HelpWindowRegistry
 * 类描述：帮助窗口注册表
 */
public class HelpWindowRegistry {

	public static String getUrl(String helpCode) {
		IHelpUrlDomain helpSvc = (IHelpUrlDomain)ScaComponentFactory.getService(IHelpUrlDomain.class,"HelpUrlDomain.HelpUrlDomain");
		return helpSvc.getUrlByHelpCode(helpCode);
	}
}
