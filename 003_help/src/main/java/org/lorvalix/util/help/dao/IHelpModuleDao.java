package org.lorvalix.util.help.dao;

import org.lorvalix.next.dao.BaseCURD;
import org.lorvalix.util.help.data.HelpModule;

/**
 * 类名称：IHelpModuleDao
 * 类描述：帮助模块dao接口
 */
public interface IHelpModuleDao extends BaseCURD<HelpModule>{

}
