/*
 * Holds two message bundles for the common.help package, created once when the class loads; the
 * domain and command classes read client-bundle messages for their error texts.
 */
package org.lorvalix.util.help;

import org.lorvalix.next.i18n.ResourceBundle;

/**
 * 类名称：Messages
 * 类描述：消息
 */
public class Messages {
	private static final ResourceBundle localeBundleSrv = ResourceBundle
			.getPackageBundle("common.help", true);

	private Messages() {
	}

	public static ResourceBundle getLocaleBundle() {// 得到服务器端语言环境消息
		return localeBundleSrv;
	}
	
	private static final ResourceBundle clientbundleSrv = ResourceBundle
		.getPackageBundle("common.help", false);
	
	public static ResourceBundle getClientBundle() {// 得到客户端语言环境消息
		return clientbundleSrv;
	}

}
