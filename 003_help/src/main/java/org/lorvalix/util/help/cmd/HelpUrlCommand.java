/*
 * Ajax command behind help module editing: it deletes a module by code, saves a module together
 * with its URL rows, and resolves a help code to an address, each by delegating to the help domain
 * service. Saving reads the module record and the URL record array from request parameters and
 * turns them into beans. It then checks for code conflicts before the domain writes anything.
 * Results go back to the client through setReturn keys, not return values.
 */
package org.lorvalix.util.help.cmd;

import java.util.ArrayList;
import java.util.List;

import org.lorvalix.next.core.BusinessException;
import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;
import org.lorvalix.next.data.Record;
import org.lorvalix.next.data.RecordSet;
import org.lorvalix.next.web.cmd.BaseAjaxCommand;
import org.lorvalix.sca.ScaComponentFactory;
import org.lorvalix.util.help.Messages;
import org.lorvalix.util.help.data.HelpModule;
import org.lorvalix.util.help.data.HelpUrl;
import org.lorvalix.util.help.domain.IHelpUrlDomain;

public class HelpUrlCommand extends BaseAjaxCommand { 
	/**
	 * Resolved by interface and component name when the command is constructed; the action methods
	 * look it up again if it is still null.
	 */
	private IHelpUrlDomain helpUrlDomain = (IHelpUrlDomain) ScaComponentFactory.getService(IHelpUrlDomain.class,"HelpUrlDomain.HelpUrlDomain");
	
	public void deleteHelpModule(){
		// A null or empty code makes the domain return without deleting anything.
		String delCode = (String)this.getParameter("delCode");
		if(helpUrlDomain==null){
			helpUrlDomain = (IHelpUrlDomain) ScaComponentFactory.getService(IHelpUrlDomain.class,"HelpUrlDomain.HelpUrlDomain");
		}
		helpUrlDomain.deleteHelpModule(delCode);
	}
	public void saveModule() {
		HelpModule helpModule = this.getHelpModule();
		List<HelpUrl> helpUrlList = this.getHelpUrl();
        ParameterSet ps = new ParameterSet();
    	// Looks up existing modules with this code only to detect a clash for a new module.
    	ps.setParameter("MODULE_CODE", helpModule.getModuleCode());
        DataSet count = helpUrlDomain.queryHelpModule(ps);
        // State 1 marks a new module (the domain inserts it); if that code already exists the
        // client gets PrimaryKeyConflict=true and nothing is saved.
        if(helpModule.getState()==1 && count.getCount()>0){
        	setReturn("PrimaryKeyConflict","true");
        	return;
        }
		if(helpUrlDomain==null){
			helpUrlDomain = (IHelpUrlDomain) ScaComponentFactory.getService(IHelpUrlDomain.class,"HelpUrlDomain.HelpUrlDomain");
		}
		for(HelpUrl url:helpUrlList){
			int state = url.getState();
			String helpCode = url.getHelpCode();
			ParameterSet parameterSet = new ParameterSet();
			// Fetches stored URL rows filtered by this help code before any write happens.
			parameterSet.setParameter("HELP_URLS.HELP_CODE@=", helpCode);
			DataSet dataSet = helpUrlDomain.queryHelpUrl(parameterSet);
			// Only URL rows in state 1 are checked; any stored row whose helpCode equals this one
			// aborts the whole save with a BusinessException, so neither module nor URLs are
			// written.
			if(state==1){
				RecordSet rs = dataSet.getRecordSet();
				for(int i=0;i<rs.size();i++){
					Record rb = (Record)rs.get(i);
					Object tempCode = rb.get("helpCode");
					if(helpCode.equals(tempCode)){
						String errorInfo=Messages.getClientBundle().getLocaleMsg("COMMON.HELP.002", "存在相同的URL编码");
						throw new BusinessException(errorInfo);
					}
			
				}
			}
		}
		// Reached only when no conflict was found; the domain method is marked @Trans and writes
		// the module and its URLs together.
		helpUrlDomain.saveHelpModule(helpModule,helpUrlList);
    }
	public void getUrlByHelpCode(){
		String helpCode = (String)this.getParameter("helpCode");
		if(helpUrlDomain==null){
			helpUrlDomain = (IHelpUrlDomain) ScaComponentFactory.getService(IHelpUrlDomain.class,"HelpUrlDomain.HelpUrlDomain");
		}
		String helpUrl = helpUrlDomain.getUrlByHelpCode(helpCode);
		// helpUrl is null when no row matches the code.
		setReturn("helpUrl", helpUrl);
	}
    private HelpModule getHelpModule() {
		Record moduleRecord = (Record) this.getParameter("moduleRecord");
		// Copies the moduleRecord parameter's fields into a HelpModule bean; the parameter must be
		// present.
		HelpModule helpModule = (HelpModule) moduleRecord.toBean(HelpModule.class);
		return helpModule;
	}
	private List<HelpUrl> getHelpUrl() {
		List<HelpUrl> helpUrls = new ArrayList<HelpUrl>();
		Record[] urlRecords = (Record[])this.getParameter("urlRecords");
		// A missing urlRecords parameter yields an empty list, so a module can be saved with no
		// URLs.
		if(urlRecords!=null){
			for(int i=0;i<urlRecords.length;i++){
				helpUrls.add(((HelpUrl)urlRecords[i].toBean(HelpUrl.class)));
			}
		}
		return helpUrls;
	}
}
