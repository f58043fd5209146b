/*
 * Marks resource-tier failures. Unlike the other tier classes, it extends BaseRuntimeException;
 * its constructors only forward the message and cause.
 */
package org.lorvalix.commons.exception;

public class ResourceTierException extends BaseRuntimeException {
	
	public ResourceTierException(){

	}

	public ResourceTierException(String message) {
		super(message);

	}

	public ResourceTierException(String message, Throwable t) {
		super(message, t);

	}

	public ResourceTierException(Throwable t) {
		super(t);

	}

}
