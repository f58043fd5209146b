/*
 * Wraps a reflective InvocationTargetException so that callers see the exception the invoked
 * method itself threw. That throwable is unwrapped once in the constructor and returned by both
 * getCause and getTargetException.
 */
package org.lorvalix.commons.exception;

import java.lang.reflect.InvocationTargetException;

public class BaseInvocationTargetException extends BaseException {

	InvocationTargetException target;
	
	Throwable nest = this;

	public BaseInvocationTargetException(InvocationTargetException  target) {
		super();
		this.target=target;
		// The target must be non-null, because it is dereferenced here. The one-argument form
		// passes no cause to super, so this field is the only place the unwrapped throwable is
		// kept.
		nest = target.getTargetException();
	}

	public BaseInvocationTargetException(String message, InvocationTargetException  target) {
		super(message,target.getTargetException());
		this.target=target;
		nest = target.getTargetException();
	}
	public Throwable getTargetException() {
		return this.nest;
	}
	/**
	 * getCause is overridden so that it reports the unwrapped throwable even when the no-cause
	 * constructor was used.
	 */
	public Throwable getCause() {
		  return this.nest;
	}

   


}
