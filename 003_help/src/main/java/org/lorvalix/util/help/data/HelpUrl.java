/*
 * The help page of one help code within a module; state 1 marks a new URL, to be inserted, any
 * other state one to be updated.
 */
package org.lorvalix.util.help.data;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "HELP_URLS")
public class HelpUrl {

	@Id
	private String helpCode;

	private String moduleCode;

	private String url;

	private int state;

	public String getHelpCode() {
		return helpCode;
	}

	public void setHelpCode(String helpCode) {
		this.helpCode = helpCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
