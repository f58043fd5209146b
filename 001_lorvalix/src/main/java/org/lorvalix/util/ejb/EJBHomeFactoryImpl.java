/*
 * Builds one JNDI InitialContext from optional factory, URL, user and password settings and caches
 * EJB home stubs by name on top of it. The first call to getInitialContext, getCompEnv or
 * getEJBHome creates the context, so setters must run before then; later setter calls do not
 * change the cached context. badHome evicts a cached home so the next getEJBHome looks it up
 * again.
 */
package org.lorvalix.util.ejb;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * EJB Home获取工厂实现类
 */
public class EJBHomeFactoryImpl implements EJBHomeFactory {

	public EJBHomeFactoryImpl() {
	}

	/**
	 * Only non-null settings enter the environment, and each is read through its getter so
	 * subclass overrides of getContextFactory apply; with nothing set, InitialContext uses its
	 * default environment sources.
	 */
	protected InitialContext newContext() throws NamingException {
		Properties properties = new Properties();
		if (getContextFactory() != null)
			properties.put(Context.INITIAL_CONTEXT_FACTORY, getContextFactory());
		if (getUrl() != null)
			properties.put(Context.PROVIDER_URL, getUrl());
		if (getUser() != null)
			properties.put(Context.SECURITY_PRINCIPAL, getUser());
		if (getPassword() != null)
			properties.put(Context.SECURITY_CREDENTIALS,
					password != null ? getPassword() : "");
		return new InitialContext(properties);
	}

	public InitialContext getInitialContext() throws NamingException {
		return ic != null ? ic : (ic = newContext());
	}

	public Context getCompEnv() throws NamingException {
		if (env == null)
			env = (Context) getInitialContext().lookup("java:comp/env");
		return env;
	}

	public EJBHome getEJBHome(String homeName, Class homeInterfaceClass)
			throws NamingException {
		// On a miss the JNDI object is narrowed to homeInterfaceClass before caching; if narrow
		// throws, nothing is stored, so the next call retries the lookup.
		EJBHome home = (EJBHome) homeMap.get(homeName);
		if (home == null) {
			Object obj = getInitialContext().lookup(homeName);
			home = (EJBHome) PortableRemoteObject.narrow(obj,
					homeInterfaceClass);
			homeMap.put(homeName, home);
		}
		return home;
	}

	public void badHome(String homeName) {
		// Removing an absent name does nothing.
		homeMap.remove(homeName);
	}

	public String getPassword() {
		return password;
	}

	public String getUrl() {
		return url;
	}

	public String getUser() {
		return user;
	}

	public void setPassword(String value) {
		password = value;
	}

	public void setUrl(String value) {
		url = value;
	}

	public void setUser(String value) {
		user = value;
	}

	public String getContextFactory() {
		return contextFactory;
	}

	public void setContextFactory(String value) {
		contextFactory = value;
	}

	private Map homeMap = new HashMap();

	private InitialContext ic;

	private Context env;

	private String contextFactory;

	private String url;

	private String user;

	private String password;

	private static Log logger = LogFactory
			.getLog(EJBHomeFactoryImpl.class);

}
