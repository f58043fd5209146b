/*
 * Turns a SQLException chain into a linked chain of ErrorMessage objects. Each vendor error code
 * is looked up in SqlErrorManager, and the SQL state and any batch update counts are appended to
 * the description. Each next exception is handled recursively and attached with setNextMessage, so
 * the result mirrors the JDBC chain order.
 */
package org.lorvalix.commons.exception.handle;

import java.sql.BatchUpdateException;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.util.properties.ResourceBundle;

public class SqlExceptionHandler extends AbstractExceptionHandler {
	private static Log log = LogFactory.getLog(SqlExceptionHandler.class);
	private static SqlExceptionHandler handler = new SqlExceptionHandler();
	/**
	 * This is an instance field, so it is assigned during construction, after super() and before
	 * setLogger runs.
	 */
	private ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-exception");
	private SqlExceptionHandler() {
		super();
		this.setLogger(log);
	}
	
	public ErrorMessage handleSqlException(SQLException sqlexception){
		if (sqlexception==null){
			return null;
		}
		int errorCode = sqlexception.getErrorCode();
		String sqlstate = sqlexception.getSQLState();
		// The int error code becomes the lookup key. For example, 942 becomes "942", which reads
		// "942.errdesc"; an unknown code gets the default texts.
		ErrorMessage errmsg = SqlErrorManager.getInstance().createErrorMessage(String.valueOf(errorCode));
		
		
		// The SQL state is appended after a colon, giving for example "desc:42000". A null state
		// is appended as the text null.
		errmsg.setErrorDesc(new StringBuffer().append(errmsg.getErrorDesc()).append(":").append(sqlstate).toString());
		if(sqlexception instanceof BatchUpdateException){
			BatchUpdateException bat = (BatchUpdateException)sqlexception;
			int[] cnt = bat.getUpdateCounts();
			StringBuffer sb = new StringBuffer();
			// Reports every statement in the batch with a 1-based position. EXECUTE_FAILED and
			// SUCCESS_NO_INFO get fixed bundle texts, and any other value is shown as a row count.
			// For example, counts [1, -3] produce statement 1 with count 1, then statement 2 as
			// failed.
			for(int i=0;i<cnt.length;i++ ){
				if(cnt[i]==java.sql.Statement.EXECUTE_FAILED){
					sb.append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_1")).append(i+1).append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_2"));
				}else if(cnt[i]==java.sql.Statement.SUCCESS_NO_INFO){
					sb.append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_1")).append(i+1).append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_3"));
				}else{
					sb.append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_1"));
					sb.append(i+1);
					sb.append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_4"));
					sb.append(cnt[i]);
					sb.append(resourceBundle.getString("SqlExceptionHandler.handleSqlException_5"));
				}
			}
			errmsg.setErrorDesc(new StringBuffer().append(errmsg.getErrorDesc()).append(sb.toString()).toString());
		}
		
		// the recursive call chains the rest of the exceptions
		if ((sqlexception = sqlexception.getNextException())!=null){
			errmsg.setNextMessage(this.handleSqlException(sqlexception));
		}
		return errmsg;
		
	}
	public static SqlExceptionHandler getInstance() {
		return handler;
	}
}
