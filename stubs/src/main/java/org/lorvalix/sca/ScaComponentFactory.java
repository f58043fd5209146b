/*
 * Stand-in for the SCA container: the components are the beans of the Spring XML wiring files
 * "sca/*-components.xml" on the class path, each standing for a composite. Where the wiring has a
 * transaction manager, a service's methods marked @Trans run in one transaction.
 */
package org.lorvalix.sca;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;

import org.lorvalix.sca.transaction.Trans;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

public class ScaComponentFactory {

	private static ApplicationContext context;

	private static synchronized ApplicationContext getContext() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("classpath*:sca/*-components.xml");
		}
		return context;
	}

	public static Object getService(Class clazz, String name) {
		Object service = getContext().getBean(name, clazz);
		PlatformTransactionManager manager = getContext().getBeanProvider(PlatformTransactionManager.class)
				.getIfAvailable();
		if (manager == null || !clazz.isInterface()) {
			return service;
		}
		TransactionTemplate transaction = new TransactionTemplate(manager);
		return Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz }, (proxy, method, args) -> {
			if (method.isAnnotationPresent(Trans.class)) {
				return transaction.execute(status -> call(service, method, args));
			}
			return call(service, method, args);
		});
	}

	private static Object call(Object service, Method method, Object[] args) {
		try {
			return method.invoke(service, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new UndeclaredThrowableException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
