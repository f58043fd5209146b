/*
 * A message bundle read from name.properties on the class path as UTF-8. A bundle that is not on
 * the class path is empty, and a key that it lacks is answered with the key itself.
 */
package org.lorvalix.util.properties;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.lorvalix.util.ClassLoaderUtils;

public class ResourceBundle {

	private final Properties props = new Properties();

	private ResourceBundle(String name) {
		InputStream in = ClassLoaderUtils.getResourceAsStream(name + ".properties");
		if (in == null) {
			return;
		}
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			props.load(reader);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read bundle " + name, e);
		}
	}

	public static ResourceBundle getBundle(String name) {
		return new ResourceBundle(name);
	}

	public String getString(String key) {
		return props.getProperty(key, key);
	}
}
