/*
 * Gives a single shared exception handler that logs under the HtmlHandler category; all its
 * handling is inherited.
 */
package org.lorvalix.commons.exception.handle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HtmlHandler extends AbstractExceptionHandler {
	/**
	 * Must be declared before handler, since the constructor reads it during static
	 * initialization.
	 */
	private static Log log = LogFactory.getLog(HtmlHandler.class);
	private static HtmlHandler handler = new HtmlHandler();
	private HtmlHandler() {
		super();
		this.setLogger(log);
	}

	public static HtmlHandler getInstance() {
		return handler;
	}
}
