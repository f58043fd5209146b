/*
 * Reads an error-code table, a properties file in UTF-8, into a HashMap, either from the class path
 * or from an open stream.
 */
package org.lorvalix.commons.exception.handle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import org.lorvalix.util.ClassLoaderUtils;

public class Configurator {

	/**
	 * A name that is not on the class path gives an empty map.
	 */
	public static HashMap readPropertyFile(String filename) {
		InputStream in = ClassLoaderUtils.getResourceAsStream(filename);
		if (in == null) {
			return new HashMap();
		}
		HashMap map = readPropertyFile(in);
		return map == null ? new HashMap() : map;
	}

	/**
	 * Gives null where the stream cannot be read; the stream is closed in any case.
	 */
	public static HashMap readPropertyFile(InputStream in) {
		Properties props = new Properties();
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			props.load(reader);
		} catch (IOException e) {
			return null;
		}
		return new HashMap(props);
	}
}
