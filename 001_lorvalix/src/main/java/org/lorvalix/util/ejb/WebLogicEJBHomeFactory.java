/*
 * Pins the JNDI context factory to the WebLogic class; values passed to setContextFactory are
 * ignored by newContext.
 */
package org.lorvalix.util.ejb;

import javax.naming.NamingException;

/**
 * WebLogic EJB Home 工厂
 *
 */
public class WebLogicEJBHomeFactory extends EJBHomeFactoryImpl {

  public WebLogicEJBHomeFactory() throws NamingException {
    super();
  }

  public String getContextFactory() {
    return "weblogic.jndi.WLInitialContextFactory";
  }
}
