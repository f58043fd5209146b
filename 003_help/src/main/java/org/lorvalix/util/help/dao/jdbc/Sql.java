/*
 * Hand-written SQL for the help URL DAO; each statement takes one positional parameter bound as
 * VARCHAR.
 */
package org.lorvalix.util.help.dao.jdbc;

public interface Sql {
	public static final String deletHelpUrlByModuleCode="DELETE FROM HELP_URLS WHERE MODULE_CODE =?";
	public static final String getUrlByHelpCode="SELECT HELP_MODULES.ISLOCAL, HELP_MODULES.URI, HELP_URLS.URL FROM HELP_MODULES, HELP_URLS WHERE HELP_MODULES.MODULE_CODE=HELP_URLS.MODULE_CODE AND HELP_URLS.HELP_CODE=?";
}
