/*
 * Checks that the exception tiers keep the cause they are given, and that
 * BaseInvocationTargetException stores the target of an InvocationTargetException, not the wrapper
 * itself.
 */
package org.lorvalix.commons.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

public class TierExceptionTest {

	@Test
	public void invocationTargetIsUnwrappedAndTiersKeepTheirCause() {
		IllegalStateException cause = new IllegalStateException("inner");
		InvocationTargetException ite = new InvocationTargetException(cause);
		// With or without a message, the inner IllegalStateException, not ite, is both the cause
		// and the target.
		assertSame(cause, new BaseInvocationTargetException(ite).getCause());
		BaseInvocationTargetException named = new BaseInvocationTargetException("call failed", ite);
		assertSame(cause, named.getTargetException());
		assertEquals("call failed", named.getMessage());

		BaseException tier = new DomainTierException("domain", cause);
		assertSame(cause, tier.getCause());
		RuntimeException unchecked = new ResourceTierException(cause);
		assertSame(cause, unchecked.getCause());
	}
}
