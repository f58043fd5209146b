/*
 * A module whose help pages are served either locally or from a remote web context; state 1 marks a
 * new module, to be inserted, any other state one to be updated.
 */
package org.lorvalix.util.help.data;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "HELP_MODULES")
public class HelpModule {

	@Id
	private String moduleCode;

	private String isLocal;

	private String transport;

	private String host;

	private String port;

	private String webContent;

	private String uri;

	private int state;

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getIsLocal() {
		return isLocal;
	}

	public void setIsLocal(String isLocal) {
		this.isLocal = isLocal;
	}

	public String getTransport() {
		return transport;
	}

	public void setTransport(String transport) {
		this.transport = transport;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getWebContent() {
		return webContent;
	}

	public void setWebContent(String webContent) {
		this.webContent = webContent;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
