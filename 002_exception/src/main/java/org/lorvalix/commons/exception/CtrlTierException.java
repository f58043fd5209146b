/*
 * Marks failures raised in the control tier; each constructor only forwards its message and cause
 * to BaseException.
 */
package org.lorvalix.commons.exception;

public class CtrlTierException extends BaseException {
	
	public CtrlTierException(){

	}

	public CtrlTierException(String message) {
		super(message);

	}

	public CtrlTierException(String message, Throwable t) {
		super(message, t);

	}

	public CtrlTierException(Throwable t) {
		super(t);

	}

}
