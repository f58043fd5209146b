/*
 * Marks failures raised in the domain tier; each constructor only forwards its message and cause
 * to BaseException.
 */
package org.lorvalix.commons.exception;

public class DomainTierException extends BaseException {
	
	public DomainTierException(){

	}

	public DomainTierException(String message) {
		super(message);

	}

	public DomainTierException(String message, Throwable t) {
		super(message, t);

	}

	public DomainTierException(Throwable t) {
		super(t);

	}

}
