/*
 * Finds class-path resources through the thread's context class loader, falling back to the loader
 * of this class; a name that is not found gives null.
 */
package org.lorvalix.util;

import java.io.InputStream;

public class ClassLoaderUtils {

	public static InputStream getResourceAsStream(String name) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		InputStream in = loader == null ? null : loader.getResourceAsStream(name);
		return in != null ? in : ClassLoaderUtils.class.getClassLoader().getResourceAsStream(name);
	}
}
