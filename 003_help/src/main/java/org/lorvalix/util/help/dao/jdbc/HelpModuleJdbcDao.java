/*
 * Entity DAO for help modules; all CRUD comes from EntityDao, bound to the HelpModule entity
 * class.
 */
package org.lorvalix.util.help.dao.jdbc;

import org.lorvalix.next.dao.EntityDao;
import org.lorvalix.util.help.dao.IHelpModuleDao;
import org.lorvalix.util.help.data.HelpModule;

public class HelpModuleJdbcDao extends EntityDao<HelpModule> implements IHelpModuleDao{

	protected Class getEntityClass() {
		return HelpModule.class;
	}

}
