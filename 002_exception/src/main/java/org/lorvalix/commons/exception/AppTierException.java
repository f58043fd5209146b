/*
 * Marks failures raised in the application tier; all four constructors hand the message and cause
 * straight to BaseException and add no state.
 */
package org.lorvalix.commons.exception;

public class AppTierException extends BaseException {
	
	public AppTierException(){

	}

	public AppTierException(String message) {
		super(message);

	}

	public AppTierException(String message, Throwable t) {
		super(message, t);

	}

	public AppTierException(Throwable t) {
		super(t);

	}

}
