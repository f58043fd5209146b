/*
 * Contract for getting a JNDI initial context, its java:comp/env subcontext and EJB home objects
 * looked up by name and narrowed to a home interface class, plus badHome to discard a name.
 */
package org.lorvalix.util.ejb;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * EJBHome工厂
 *
 */
public interface EJBHomeFactory
{
    public abstract InitialContext getInitialContext()
            throws NamingException;

	public abstract Context getCompEnv()
        throws NamingException;

	public abstract EJBHome getEJBHome(String names, Class clz)
        throws NamingException;

	public abstract void badHome(String names);
}
