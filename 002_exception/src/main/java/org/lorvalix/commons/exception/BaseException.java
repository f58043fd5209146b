/*
 * Root of the checked tier exceptions; it adds nothing to Exception but the four usual
 * constructors, so every tier can hand on its message and cause.
 */
package org.lorvalix.commons.exception;

public class BaseException extends Exception {

	public BaseException() {
	}

	public BaseException(String message) {
		super(message);
	}

	public BaseException(String message, Throwable t) {
		super(message, t);
	}

	public BaseException(Throwable t) {
		super(t);
	}

}
