/*
 * Gives a single shared exception handler that logs under the FileHandler category; all its
 * handling is inherited.
 */
package org.lorvalix.commons.exception.handle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileHandler extends AbstractExceptionHandler {
	/**
	 * Must be declared before handler, since the constructor reads it during static
	 * initialization.
	 */
	private static Log log = LogFactory.getLog(FileHandler.class);
	
	private static FileHandler handler = new FileHandler();
	private FileHandler() {
		super();
		this.setLogger(log);
	}
	
	public static FileHandler getInstance() {
		return handler;

		
	}

}
