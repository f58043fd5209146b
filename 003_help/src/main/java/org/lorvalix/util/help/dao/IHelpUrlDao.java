/*
 * Data access for help URL rows: standard CRUD plus a module-wide delete and a help-code lookup
 * joined with module data.
 */
package org.lorvalix.util.help.dao;

import java.util.List;
import java.util.Map;

import org.lorvalix.next.dao.BaseCURD;
import org.lorvalix.util.help.data.HelpUrl;

/**
 * 类名称：IHelpUrlDao
 * 类描述：帮助URLdao接口
 */
public interface IHelpUrlDao extends BaseCURD<HelpUrl>{
	void deleteHelpUrlByModule(String moduleCode);
	List<Map> getUrlByHelpCode(String helpCode);
}
