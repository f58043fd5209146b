/*
 * Stand-in for the web framework's message bundles: the messages of a package are read, as UTF-8,
 * from "<package>.properties" on the class path; a message that is not there is the caller's default.
 * Server and client bundles are read alike.
 */
package org.lorvalix.next.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ResourceBundle {

	private final Properties messages = new Properties();

	private ResourceBundle(String name) {
		InputStream in = ResourceBundle.class.getClassLoader().getResourceAsStream(name + ".properties");
		if (in == null) {
			return;
		}
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			messages.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read the messages of " + name, e);
		}
	}

	public static ResourceBundle getPackageBundle(String name, boolean server) {
		return new ResourceBundle(name);
	}

	public String getLocaleMsg(String key, String defaultMsg) {
		return messages.getProperty(key, defaultMsg);
	}
}
