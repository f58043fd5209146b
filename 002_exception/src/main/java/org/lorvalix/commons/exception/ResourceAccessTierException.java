/*
 * Marks failures raised while accessing resources; each constructor only forwards its message and
 * cause to BaseException, adding nothing.
 */
package org.lorvalix.commons.exception;

public class ResourceAccessTierException extends BaseException {
	
	public ResourceAccessTierException(){

	}

	public ResourceAccessTierException(String message) {
		super(message);

	}

	public ResourceAccessTierException(String message, Throwable t) {
		super(message, t);

	}

	public ResourceAccessTierException(Throwable t) {
		super(t);

	}

}
