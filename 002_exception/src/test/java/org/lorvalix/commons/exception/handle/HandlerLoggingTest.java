/*
 * Checks which text HtmlHandler passes to its logger for each combination of an ErrorMessage and
 * an exception, and that setLogger replaces the logger it uses.
 */
package org.lorvalix.commons.exception.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.impl.SimpleLog;
import org.junit.Test;
import org.lorvalix.commons.exception.AppTierException;

public class HandlerLoggingTest {

	private final List lines = new ArrayList();

	/**
	 * Records only the message of each log call, so the test sees the exact text the handler
	 * logged.
	 */
	private final SimpleLog log = new SimpleLog("test") {
		protected void log(int type, Object message, Throwable t) {
			lines.add(message);
		}
	};

	@Test
	public void handlersLogTheErrorMessageOrTheExceptionOrTheBundleText() {
		AbstractExceptionHandler handler = HtmlHandler.getInstance();
		handler.setLogger(log);
		ErrorMessage msg = BaseErrorManager.getInstance().createErrorMessage("1001");

		// With a message, its rendered text is logged. Without one, the exception's message is
		// logged. Without an exception, a fixed bundle text is logged, also by the one-argument
		// form.
		handler.handlerMessage(msg, new AppTierException("boom"));
		handler.handlerMessage(null, new AppTierException("boom"));
		handler.handlerMessage(msg, null);
		handler.handlerMessage(null);

		assertEquals(4, lines.size());
		assertEquals(msg.getErrorMsg(), lines.get(0));
		assertEquals("boom", lines.get(1));
		assertEquals("要处理的异常为空", lines.get(2));
		assertEquals(lines.get(2), lines.get(3));
		assertSame(log, handler.getLogger());
	}
}
