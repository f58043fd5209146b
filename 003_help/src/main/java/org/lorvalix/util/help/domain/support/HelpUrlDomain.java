/*
 * Implements the help service over two DAOs injected through SCA references, one for modules and
 * one for URL rows. Queries pass the caller's parameter set straight to the matching DAO. Saving
 * fills in a remote module's base URI, inserts or updates the module, then saves its URLs.
 * Deleting removes the URL rows before the module row. Help-code lookup joins both tables and
 * prefixes the module URI unless the module is local.
 */
package org.lorvalix.util.help.domain.support;

import java.util.List;
import java.util.Map;

import org.lorvalix.next.core.SystemException;
import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;
import org.lorvalix.util.help.Messages;
import org.lorvalix.util.help.dao.IHelpModuleDao;
import org.lorvalix.util.help.dao.IHelpUrlDao;
import org.lorvalix.util.help.data.HelpModule;
import org.lorvalix.util.help.data.HelpUrl;
import org.lorvalix.util.help.domain.IHelpUrlDomain;
import org.osoa.sca.annotations.Reference;

/**
 * 类名称：HelpUrlDomain
 * 类描述：HelpUrl domain实现
 */
public class HelpUrlDomain implements IHelpUrlDomain {
	private IHelpModuleDao helpModuleDao;
	private IHelpUrlDao helpUrlDao;
	
	@Reference
	public void setHelpModuleDao(IHelpModuleDao helpModuleDao) {
		this.helpModuleDao = helpModuleDao;
	}
	@Reference
	public void setHelpUrlDao(IHelpUrlDao helpUrlDao) {
		this.helpUrlDao = helpUrlDao;
	}
	/** 
	* <p>Title : queryHelpModule</p> 
	* <p>Description : 查询帮助模块</p> 
	* @see org.lorvalix.util.help.domain.IHelpUrlDomain#queryHelpModule(org.lorvalix.next.data.ParameterSet)
	*/ 
	public DataSet queryHelpModule(ParameterSet ps) {
		return helpModuleDao.query(ps);
	}

	/** 
	* <p>Title : queryHelpUrl</p> 
	* <p>Description : 查询帮助URL</p> 
	* @see org.lorvalix.util.help.domain.IHelpUrlDomain#queryHelpUrl(org.lorvalix.next.data.ParameterSet)
	*/ 
	public DataSet queryHelpUrl(ParameterSet ps) {
		return helpUrlDao.query(ps);
	}

	/** 
	* <p>Title : saveHelpModule</p> 
	* <p>Description : 保存帮助模块及其帮助URL</p> 
	* @see org.lorvalix.util.help.domain.IHelpUrlDomain#saveHelpModule(org.lorvalix.util.help.data.HelpModule, java.util.List)
	*/ 
	public void saveHelpModule(HelpModule helpModule, List<HelpUrl> helpUrls) {
		if(helpModule.getIsLocal().equals("0")){
			StringBuffer sb = new StringBuffer("");//uri组成
			sb.append(helpModule.getTransport()).append("://");
			sb.append(helpModule.getHost()).append(":");
			sb.append(helpModule.getPort()).append("/");
			sb.append(helpModule.getWebContent()).append("/");
			helpModule.setUri(sb.toString());
		}
		// State 1 marks a new module, which is inserted; any other state updates the existing row.
		if(helpModule.getState()==1){
			helpModuleDao.insert(helpModule);
		}else{
			helpModuleDao.update(helpModule);
		}
		helpUrlDao.save(helpUrls);
		
	}

	/** 
	* <p>Title : deleteHelpModule</p> 
	* <p>Description : 删除帮助模块及其包含的所有URL</p> 
	* @see org.lorvalix.util.help.domain.IHelpUrlDomain#deleteHelpModule(java.lang.String)
	*/ 
	public void deleteHelpModule(String moduleCode) {
		// A null or empty code returns without touching either table.
		if (moduleCode == null || moduleCode.equals("")) {
			return;
		}
		// URL rows are deleted before the module row, so no URL row is left under a removed
		// module.
		helpUrlDao.deleteHelpUrlByModule(moduleCode);
		
		helpModuleDao.delete(moduleCode);
	}

	
	/** 
	* <p>Title : deleteHelpUrl</p> 
	* <p>Description : 删除帮助编码对应的帮助URL</p> 
	* @see org.lorvalix.util.help.domain.IHelpUrlDomain#deleteHelpUrl(java.util.List)
	*/ 
	public void deleteHelpUrl(List<String> helpCodes) {
		// Each help code is deleted one at a time; an empty list deletes nothing.
		for (String helpCode : helpCodes) {
			helpUrlDao.delete(helpCode);
		}
	}
	/** 
	* <p>Title : getUrlByHelpCode</p> 
	* <p>Description : 根据帮助编码得到帮助URL</p> 
	* @see org.lorvalix.util.help.domain.IHelpUrlDomain#getUrlByHelpCode(java.lang.String)
	*/ 
	public String getUrlByHelpCode(String helpCode) {
		StringBuffer sb = new StringBuffer();
		List<Map> list=helpUrlDao.getUrlByHelpCode(helpCode);
		
		// Zero matching rows gives null, one row gives an address, and more than one throws.
		if(list.size()<1){
			return null;
		}
		else if(list.size()==1){
			Map map = list.get(0);
			// Local modules (ISLOCAL "1") use the stored URL as it is.
			if(map.get("ISLOCAL").equals("1")){
				sb.append(map.get("URL"));
				return sb.toString();
			}
			sb.append(map.get("URI")).append(map.get("URL"));
			return sb.toString();
		}
		else{
			// A help code that matches several rows is reported as an error instead of picking
			// one.
			throw new SystemException(Messages.getClientBundle().getLocaleMsg("COMMON.HELP.001", "根据编码找到多条记录"));
		}
	}

}
