/*
 * Process-wide static state: a string flag for each user id, and a cached copy of the
 * dmglobal.properties text.
 */
package org.lorvalix.util.message;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 保持每个用户的showMessage状态
 * </pre>
 */
public class UserMessageGlobal {

	/**
	 * 储存用户id： 存储的用户状态
	 */
	private static Map symbols = Collections.synchronizedMap(new HashMap());
	public static boolean isInitial = false;
	public static String htmldm = null;

	/**
	 * 设置用户信息加载允许标识
	 * 
	 * @param userId
	 * @param flag
	 */
	public static void setUserMessageFlag(String userId, String flag) {
		symbols.put(userId, flag);
	}

	/**
	 * 根据用户id获取用户信息加载是否存在非null情况
	 * 
	 * @param userId
	 * @return
	 */
	public static String getUserMessageFlag(String userId) {
		// Returns null for a user id that was never set.
		return (String) symbols.get(userId);
	}

	public static String getHtmldm() {
		return htmldm;
	}

	/**
	 * The cached text stays null until this is called, and each call rereads the resource.
	 */
	public static void setHtmldm() {
		htmldm = DmGlobal.getStrings();
	}
}
