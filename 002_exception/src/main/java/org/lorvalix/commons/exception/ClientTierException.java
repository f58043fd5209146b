/*
 * Marks failures raised in the client tier; each constructor only forwards its message and cause
 * to BaseException.
 */
package org.lorvalix.commons.exception;

public class ClientTierException extends BaseException {
	
	public ClientTierException(){

	}

	public ClientTierException(String message) {
		super(message);

	}

	public ClientTierException(String message, Throwable t) {
		super(message, t);

	}

	public ClientTierException(Throwable t) {
		super(t);

	}

}
