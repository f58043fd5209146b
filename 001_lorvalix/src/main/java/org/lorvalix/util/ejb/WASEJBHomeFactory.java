/*
 * Pins the JNDI context factory to the WebSphere class; values passed to setContextFactory are
 * ignored by newContext.
 */
package org.lorvalix.util.ejb;

import javax.naming.NamingException;

/**
 * WebSphere EJB Home 工厂
 *
 */
public class WASEJBHomeFactory extends EJBHomeFactoryImpl {

  public WASEJBHomeFactory() throws NamingException {
    super();
  }

  public String getContextFactory() {
    return "com.ibm.websphere.naming.WsnInitialContextFactory";
  }

}
