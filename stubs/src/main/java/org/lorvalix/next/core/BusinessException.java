/*
 * Stand-in for the web framework's BusinessException: a business rule refused the request.
 */
package org.lorvalix.next.core;

public class BusinessException extends RuntimeException {

	public BusinessException(String message) {
		super(message);
	}
}
