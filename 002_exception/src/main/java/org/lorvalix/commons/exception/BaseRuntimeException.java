/*
 * Root of the unchecked exceptions; it adds nothing to RuntimeException but the four usual
 * constructors, so every tier can hand on its message and cause.
 */
package org.lorvalix.commons.exception;

public class BaseRuntimeException extends RuntimeException {

	public BaseRuntimeException() {
	}

	public BaseRuntimeException(String message) {
		super(message);
	}

	public BaseRuntimeException(String message, Throwable t) {
		super(message, t);
	}

	public BaseRuntimeException(Throwable t) {
		super(t);
	}

}
