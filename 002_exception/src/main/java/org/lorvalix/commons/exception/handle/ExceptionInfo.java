/*
 * Answers lookups of an error code's description, cause, action and code text from a property map.
 * Each lookup appends a fixed suffix to the code to form the key. When a key is absent or maps to
 * null, the default text from the bundle is returned.
 */
package org.lorvalix.commons.exception.handle;

import java.util.Map;

import org.lorvalix.util.properties.ResourceBundle;

public class ExceptionInfo {
	static String ERR_DESC = ".errdesc";
	static String ERR_ACTION = ".erraction";
	static String ERR_CAUSE = ".errcause";
	static String ERR_CODE = ".errcode";
	private static ResourceBundle resourceBundle = ResourceBundle.getBundle("lorvalix3-exception");
    /**
     * Read once, when the class loads, and used by every single-argument getter as the fallback.
     */
    private static String DEF_VAL = resourceBundle.getString("ExceptionInfo.DEF_VAL");
	private Map props = null;

	public ExceptionInfo(Map props) {
		this.props = props;
	}

	public String getProperty(String key) {
		return getProperty(key, DEF_VAL);
	}

	public String getProperty(String key, String defval) {
		// The map is read twice, and the value is cast to String, so a non-String value stored
		// under the key causes a ClassCastException.
		return props.get(key) == null ? defval : (String) props.get(key);
	}
	/**
	 * Joins prefix and key with no separator, so prefix "db" and key ".x" look up "db.x".
	 */
	public String getProperty( String prefix, String key, String defval) {
        return props.get(prefix+key) == null ? defval : (String) props.get(prefix +key);
    }
	public String getErrDesc( String key) {
        return getErrDesc(key, DEF_VAL);
    }
	public String getErrDesc( String key, String defval) {
        // For example, code "1001" looks up "1001.errdesc"; if that key is missing, defval is
        // returned.
        return props.get(key+ERR_DESC) == null ? defval : (String) props.get(key +ERR_DESC);
    }
	public String getErrCode( String key) {
        return getErrCode(key, DEF_VAL);
    }

	public String getErrCode( String key, String defval) {
		return props.get(key + ERR_CODE) == null ? defval : (String) props.get(key
				+ ERR_CODE);
	}
	public String getErrCause( String key) {
        return getErrCause(key, DEF_VAL);
    }

	public String getErrCause(String key, String defval) {
		return props.get(key + ERR_CAUSE) == null ? defval : (String) props.get(key
				+ ERR_CAUSE);
	}
	
	public String getErrAction( String key) {
        return getErrAction(key, DEF_VAL);
    }
	public String getErrAction(String key, String defval) {
		return props.get(key+ERR_ACTION) == null ? defval : (String) props.get(key +ERR_ACTION);
	}
}
