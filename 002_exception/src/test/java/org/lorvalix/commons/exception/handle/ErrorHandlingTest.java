/*
 * Checks three parts of exception handling. Error messages are built from bundle entries and
 * render as plain and HTML chains. A SQLException chain turns into a chain of messages. The
 * configurator refuses missing names or streams.
 */
package org.lorvalix.commons.exception.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;
import org.lorvalix.commons.exception.BaseRuntimeException;

public class ErrorHandlingTest {

	@Test
	public void errorMessagesRenderTheirChainWithTheBundleLabels() {
		IErrorManager manager = BaseErrorManager.getInstance();
		// The argument USERS fills the table-name slot of code 1002's description.
		ErrorMessage known = manager.createErrorMessage("1002", new String[] { "USERS" });
		assertEquals("表USERS不存在", known.getErrorDesc());
		assertEquals("表未创建或表名有误", known.getErrorCause());
		// An undefined code does not give null: the same fallback text fills its description,
		// cause and action.
		ErrorMessage unknown = manager.createErrorMessage("no-such-code");
		assertEquals("未定义的错误信息", unknown.getErrorDesc());
		assertEquals("未定义的错误信息", unknown.getErrorAction());
		// A linked message is appended after a newline in the plain text and after an <hr> in the
		// HTML, labelled with its position in the chain.
		known.setNextMessage(unknown);

		assertEquals("错误代码:1002，错误描述:表USERS不存在，错误原因:表未创建或表名有误，处理建议:请检查表名或先创建该表"
				+ "\n关联错误[1]错误代码:no-such-code，错误描述:未定义的错误信息，错误原因:未定义的错误信息，处理建议:未定义的错误信息",
				known.getErrorMsg());
		String html = known.getHtmlErrorMsg();
		assertTrue(html, html.startsWith("<b>错误代码:</b>1002<br><b>错误描述:</b>表USERS不存在"));
		assertTrue(html, html.contains("<hr><b>关联错误[1]</b><br><b>错误代码:</b>no-such-code"));
	}

	@Test
	public void sqlExceptionChainBecomesAMessageChainWithBatchCounts() {
		// The vendor code 942 becomes the error code. Each update count adds one clause in order:
		// a row count, then success with no count known, then failure.
		SQLException first = new BatchUpdateException("batch", "42000", 942,
				new int[] { 2, Statement.SUCCESS_NO_INFO, Statement.EXECUTE_FAILED });
		// The next exception becomes the next message, and its SQL state 23000 selects the
		// unique-constraint description.
		first.setNextException(new SQLException("dup", "23000", 1));

		ErrorMessage msg = SqlExceptionHandler.getInstance().handleSqlException(first);

		assertEquals("942", msg.getErrorCode());
		assertEquals("表或视图不存在:42000；批处理第1条语句影响2行；批处理第2条语句执行成功，影响行数未知；批处理第3条语句执行失败",
				msg.getErrorDesc());
		assertEquals("违反唯一约束:23000", msg.getNextMessage().getErrorDesc());
		assertNull(msg.getNextMessage().getNextMessage());
		assertNull(SqlExceptionHandler.getInstance().handleSqlException(null));
	}

	@Test
	public void configuratorRefusesMissingNamesAndStreams() {
		// The literal string "NULL" is refused like a real null, with the same message.
		for (String name : new String[] { null, "NULL" }) {
			try {
				ExceptionConfigurator.configure(name);
				fail("accepted " + name);
			} catch (BaseRuntimeException e) {
				assertEquals("异常配置文件名不能为空", e.getMessage());
			}
		}
		try {
			ExceptionConfigurator.configure((InputStream) null);
			fail("accepted a null stream");
		} catch (BaseRuntimeException e) {
			assertEquals("异常配置输入流不能为空", e.getMessage());
		}
		assertEquals("b", ExceptionConfigurator.configure(new ByteArrayInputStream("a=b".getBytes())).get("a"));
		// A file that cannot be found gives an empty map rather than an exception.
		assertTrue(ExceptionConfigurator.configure("absent.properties").isEmpty());
	}
}
