package org.lorvalix.util.help.domain;

import java.util.List;

import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;
import org.lorvalix.sca.transaction.Trans;
import org.lorvalix.util.help.data.HelpModule;
import org.lorvalix.util.help.data.HelpUrl;

/**
 * 类名称：IHelpUrlDomain
 * 类描述：帮助URL domain接口
 */
public interface IHelpUrlDomain {
	/**
	 * 查询模块的方法
	 * @param ps
	 * @return
	 */
	DataSet queryHelpModule(ParameterSet ps);
	
	/**
	 * 查询帮助URL的方法
	 * @param ps
	 * @return
	 */
	DataSet queryHelpUrl(ParameterSet ps);
	
	/**
	 * 保存组件帮助的方法
	 * @param helpModule
	 * @param helpUrls
	 */
	@Trans
	void saveHelpModule(HelpModule helpModule,List<HelpUrl> helpUrls);
	
	/**
	 * 删除组件帮助的方法,删除模块，同时删除其包含的所有URL
	 * @param moduleCode
	 */
	@Trans
	void deleteHelpModule(String moduleCode);
	/**
	 * 删除帮助URL的方法
	 * @param helpCodes
	 */
	void deleteHelpUrl(List<String> helpCodes);
	
	/**
	 * 根据帮助编码得到帮助URL的方法
	 * @param helpCode
	 * @return
	 */
	@Trans
	String getUrlByHelpCode(String helpCode);
}
