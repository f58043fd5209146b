/*
 * Entity DAO for help URL rows that adds two hand-written statements from Sql, each bound with a
 * single VARCHAR parameter.
 */
package org.lorvalix.util.help.dao.jdbc;

import java.sql.Types;
import java.util.List;
import java.util.Map;

import org.lorvalix.next.dao.EntityDao;
import org.lorvalix.util.help.dao.IHelpUrlDao;
import org.lorvalix.util.help.data.HelpUrl;

public class HelpUrlJdbcDao extends EntityDao<HelpUrl> implements IHelpUrlDao{
	protected Class getEntityClass() {
		return HelpUrl.class;
	}
	/** 
	* <p>Title : deleteHelpUrlByModule</p> 
	* <p>Description : 根据模块code删除组件帮助url记录</p> 
	* @see org.lorvalix.util.help.dao.IHelpUrlDao#deleteHelpUrlByModule(java.lang.String)
	*/ 
	public void deleteHelpUrlByModule(String moduleCode) {
		String sql=Sql.deletHelpUrlByModuleCode;
		String[] params={moduleCode};
		int[] types={Types.VARCHAR};
		// Removes every URL row of the module in one statement; the domain calls this before
		// deleting the module row.
		this.executeUpdate(sql, types, params);
	}
	/** 
	* <p>Title : getUrlByHelpCode</p> 
	* <p>Description : 根据帮助编码查询帮助URL</p> 
	* @see org.lorvalix.util.help.dao.IHelpUrlDao#getUrlByHelpCode(java.lang.String)
	*/ 
	public List<Map> getUrlByHelpCode(String helpCode) {
		String sql=Sql.getUrlByHelpCode;
		String[] params={helpCode};
		int[] types={Types.VARCHAR};
		// Each map is one joined row holding ISLOCAL, URI and URL; the domain expects at most one.
		return this.executeQuery(sql, types, params);
	}
}
