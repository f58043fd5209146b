/*
 * Carries one error's code, description, cause and action, plus an optional link to a further
 * ErrorMessage. The chain is rendered as a single string, in plain or HTML form, with labels taken
 * from the lorvalix3-exception bundle. Setters fill the fields one by one, and the next link is
 * attached after construction.
 */
package org.lorvalix.commons.exception.handle;

import java.text.MessageFormat;

import org.lorvalix.util.properties.ResourceBundle;

/**
 * 异常信息模型
 */
public class ErrorMessage {
	private String errorCode = null;

	private String errorDesc = null;

	private String errorCause = null;

	private String errorAction = null;

	/**
	 * Forms a singly linked list. The render loops walk it until they reach null, so a chain that
	 * loops back on itself would never end.
	 */
	private ErrorMessage nextMsg = null;
	
	/**
	 * Each instance loads this bundle; every label in the rendered text comes from it.
	 */
	private ResourceBundle resourceBundle ;

	public ErrorMessage() {
		resourceBundle = ResourceBundle.getBundle("lorvalix3-exception");
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDesc(String errDesc) {
		this.errorDesc = errDesc;
	}

	public void setErrorCause(String errorCause) {
		this.errorCause = errorCause;
	}

	public void setErrorAction(String errorAction) {
		this.errorAction = errorAction;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Delegates to toString, so the logged text contains the whole chain and not only this entry.
	 */
	public String getErrorMsg() {
		return this.toString();
	}

	public String getHtmlErrorMsg() {
		return this.toHtmlString();
	}

	public String getErrorDesc() {
		return this.errorDesc;
	}

	public String getErrorCause() {
		return this.errorCause;
	}

	public String getErrorAction() {
		return this.errorAction;
	}
	public  String format(String message,String[ ] params) {
		return MessageFormat.format(message, params);
	}
	/**
	 * Writes this entry's four fields between bundle labels, then appends each linked message with
	 * a 1-based counter. For example, a chain of three yields this entry, then sections numbered 1
	 * and 2. A null field is appended as the text null.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(resourceBundle.getString("ErrorMessage.toString_1"));
		sb.append(this.getErrorCode());
		sb.append(resourceBundle.getString("ErrorMessage.toString_2"));
		sb.append(this.getErrorDesc());
		sb.append(resourceBundle.getString("ErrorMessage.toString_3"));
		sb.append(this.getErrorCause());
		sb.append(resourceBundle.getString("ErrorMessage.toString_4"));
		sb.append(this.getErrorAction());
		int i = 1;
		// Starts from this entry so that the first getNextMessage call yields the first linked
		// message.
		ErrorMessage next = this;
		while (true) {
			next = next.getNextMessage();
			if (next==null){
				break;
			}else{
				sb.append(resourceBundle.getString("ErrorMessage.toString_5")).append(i++).append(resourceBundle.getString("ErrorMessage.toString_6"));
				sb.append(resourceBundle.getString("ErrorMessage.toString_7"));
				sb.append(next.getErrorCode());
				sb.append(resourceBundle.getString("ErrorMessage.toString_8"));
				sb.append(next.getErrorDesc());
				sb.append(resourceBundle.getString("ErrorMessage.toString_9"));
				sb.append(next.getErrorCause());
				sb.append(resourceBundle.getString("ErrorMessage.toString_10"));
				sb.append(next.getErrorAction());
			}
		}
		return sb.toString();
	}

	/**
	 * Follows the same walk as toString but uses the HTML label keys, so the two outputs differ
	 * only in their label text.
	 */
	public String toHtmlString() {
		StringBuffer sb = new StringBuffer();
		sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_1"));
		sb.append(this.getErrorCode());
		sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_2"));
		sb.append(this.getErrorDesc());
		sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_3"));
		sb.append(this.getErrorCause());
		sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_4"));
		sb.append(this.getErrorAction());

		int i = 1;
		ErrorMessage next = this;

		while (true) {
			next = next.getNextMessage();
			if (next==null){
				break;
			}else{
				sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_5")).append(i++).append(resourceBundle.getString("ErrorMessage.toHtmlString_6"));
				sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_7"));
				sb.append(next.getErrorCode());
				sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_8"));
				sb.append(next.getErrorDesc());
				sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_9"));
				sb.append(next.getErrorCause());
				sb.append(resourceBundle.getString("ErrorMessage.toHtmlString_10"));
				sb.append(next.getErrorAction());
			}
		}
		return sb.toString();
	}

	public ErrorMessage getNextMessage() {
		return nextMsg;
	}

	public void setNextMessage(ErrorMessage errmsg) {
		nextMsg = errmsg;
	}
}
