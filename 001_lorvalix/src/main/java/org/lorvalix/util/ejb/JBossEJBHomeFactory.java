/*
 * Pins the JNDI context factory to the JBoss JNP class; values passed to setContextFactory are
 * ignored.
 */
package org.lorvalix.util.ejb;

import javax.naming.NamingException;

/**
 * JBoss EJB Home 工厂
 *
 */
public class JBossEJBHomeFactory extends EJBHomeFactoryImpl {

  public JBossEJBHomeFactory() throws NamingException {
    super();
  }

  public String getContextFactory() {
    return "org.jnp.interfaces.NamingContextFactory";
  }
}
