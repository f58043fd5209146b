/*
 * Gives a single shared exception handler that logs under the DBHandler category; all its handling
 * is inherited.
 */
package org.lorvalix.commons.exception.handle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBHandler extends AbstractExceptionHandler {
	/**
	 * Must be declared before handler, because static fields initialize in order and the
	 * constructor passes this logger to setLogger.
	 */
	private static Log log = LogFactory.getLog(DBHandler.class);
	private static DBHandler handler = new DBHandler();
	private DBHandler() {
		super();
		this.setLogger(log);
	}
	
	public static DBHandler getInstance() {
		return handler;

		
	}

}
