/*
 * Tests EJBHomeFactoryImpl against an in-memory JNDI context. A home bound there is looked up,
 * kept in a cache and dropped on request, and the java:comp/env subcontext is read. It also checks
 * the context factory class that each server subclass names.
 */
package org.lorvalix.util.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.NamingException;

import org.junit.Test;

public class EJBHomeFactoryTest {

	/**
	 * The interface the proxy home implements, so that getEJBHome can be asked for a GreeterHome.
	 */
	public interface GreeterHome extends EJBHome {
	}

	@Test
	public void homesAreLookedUpCachedAndDropped() throws Exception {
		EJBHomeFactoryImpl factory = new EJBHomeFactoryImpl();
		factory.setContextFactory("org.osjava.sj.MemoryContextFactory");
		EJBHome home = (EJBHome) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { GreeterHome.class }, (proxy, method, args) -> null);
		Context ic = factory.getInitialContext();
		ic.bind("ejb/Greeter", home);
		ic.createSubcontext("java:comp/env").bind("greeting", "hi");

		assertSame(home, factory.getEJBHome("ejb/Greeter", GreeterHome.class));
		ic.unbind("ejb/Greeter");
		// It is still found after unbind, which shows the home came from the cache rather than
		// from a new lookup.
		assertSame(home, factory.getEJBHome("ejb/Greeter", GreeterHome.class));
		// Once the cache entry is dropped, the next lookup goes to JNDI again, where the name is
		// gone.
		factory.badHome("ejb/Greeter");
		try {
			factory.getEJBHome("ejb/Greeter", GreeterHome.class);
			fail();
		} catch (NamingException expected) {
		}
		assertEquals("hi", factory.getCompEnv().lookup("greeting"));
	}

	@Test
	public void serverFactoriesNameTheirContextFactories() throws Exception {
		assertEquals("org.jnp.interfaces.NamingContextFactory", new JBossEJBHomeFactory().getContextFactory());
		assertEquals("com.ibm.websphere.naming.WsnInitialContextFactory", new WASEJBHomeFactory().getContextFactory());
		assertEquals("weblogic.jndi.WLInitialContextFactory", new WebLogicEJBHomeFactory().getContextFactory());
	}
}
