/*
 * Logs BaseException instances through a commons-logging Log, preferring the full ErrorMessage
 * text when one is supplied. Subclasses replace the logger through setLogger so that entries land
 * in their own category.
 */
package org.lorvalix.commons.exception.handle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.commons.exception.BaseException;
import org.lorvalix.util.properties.ResourceBundle;

/**
 * 异常处理类的抽象实现
 */
public abstract class AbstractExceptionHandler implements IExceptionHandler {
	private  Log log ;
	private ResourceBundle resourceBundle ;
	
	
	public AbstractExceptionHandler() {
		super();
		// This default category is overwritten by each subclass constructor right after super()
		// returns.
		log = LogFactory.getLog(AbstractExceptionHandler.class);
	    resourceBundle = ResourceBundle.getBundle("lorvalix3-exception");		
	}

	public void handlerMessage(BaseException e) {
		if (e == null) {
			this.getLogger().error(resourceBundle.getString("AbstractExceptionHandler.handlerMessage_1"));
		} else {
			this.getLogger().error(e.getMessage(),e);
		}
	}

	/**
	 * The cases are checked in this order: a null exception logs a fixed bundle message and
	 * ignores errmsg. A null errmsg falls back to the exception's own message. Otherwise,
	 * errmsg.getErrorMsg() supplies the text, including any chained messages.
	 */
	public void handlerMessage(ErrorMessage errmsg, BaseException e) {
		if (e == null) {
			this.getLogger().error(resourceBundle.getString("AbstractExceptionHandler.handlerMessage_1"));
		} else if (errmsg == null) {
			this.getLogger().error(e.getMessage(), e);
		} else {
			this.getLogger().error(errmsg.getErrorMsg(),e);

		}
	}
	
	public void setLogger(Log logger) {
		this.log = logger;
	}
	
	public Log getLogger() {
		return this.log;
	}

	
}
