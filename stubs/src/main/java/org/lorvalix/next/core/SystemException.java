/*
 * Stand-in for the web framework's SystemException: the system met a state it cannot go on from.
 */
package org.lorvalix.next.core;

public class SystemException extends RuntimeException {

	public SystemException(String message) {
		super(message);
	}
}
