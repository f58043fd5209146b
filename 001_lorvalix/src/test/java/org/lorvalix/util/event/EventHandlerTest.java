/*
 * Drives the eventHandler bean from the test context. An event command that names business
 * commands runs each one in turn and collects their results. Plain events and unknown command
 * names are refused, and executeUpdate runs SQL on the context's dataSource.
 */
package org.lorvalix.util.event;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.lorvalix.util.BaseUnitTest;

public class EventHandlerTest extends BaseUnitTest {

	public EventHandlerTest(String name) {
		super(name);
	}

	private EventHandlerService handler() {
		return (EventHandlerService) getBean("eventHandler");
	}

	public void testNamedCommandsRunInTurn() throws Exception {
		StringWriter log = new StringWriter();
		// SimpleLayout writes the level, " - " and the message, which gives the INFO - prefix
		// searched for below.
		Logger.getRootLogger().addAppender(new WriterAppender(new SimpleLayout(), log));
		// The comma-separated text names the commands hello and world, and each leaves its result
		// under its own name.
		EventResponse resp = handler().doProcess(new EventCommandSupport("e", "hello,world"));
		assertEquals("e", resp.getEventName());
		assertEquals("Hello Hello", resp.get("hello"));
		assertEquals("World World", resp.get("world"));
		assertTrue(log.toString(), log.toString().contains("INFO - EventHandlerServiceBusinessCommandSupport doProcess event[e] start"));
	}

	public void testPlainEventsAndUnknownCommandsAreRefused() throws Exception {
		try {
			handler().doProcess(new BaseEvent("plain"));
			fail();
		} catch (EventException e) {
			// The message ends with the event's name.
			assertTrue(e.getMessage().endsWith("plain"));
		}
		try {
			// hello is known but nobody is not, so the run stops with a RuntimeException naming
			// it.
			handler().doProcess(new EventCommandSupport("e", "hello,nobody"));
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("can't get BusinessCommand[nobody]"));
		}
	}

	public void testExecuteUpdateRunsOnTheContextsDataSource() throws Exception {
		executeUpdate("CREATE TABLE T (ID INT)");
		// The array form runs each statement, so the two rows sum to 1 + 2 = 3.
		executeUpdate(new String[] { "INSERT INTO T VALUES (1)", "INSERT INTO T VALUES (2)" });
		try (Connection con = ((DataSource) getBean("dataSource")).getConnection();
				ResultSet rs = con.createStatement().executeQuery("SELECT SUM(ID) FROM T")) {
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
		// Dropped at the end so that a later run can create T again.
		executeUpdate("DROP TABLE T");
	}
}
