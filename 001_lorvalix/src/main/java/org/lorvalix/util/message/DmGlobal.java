/*
 * Reads the dmglobal.properties resource from the class path in 1024-byte chunks and returns the
 * whole text as one trimmed string.
 */
package org.lorvalix.util.message;

import java.io.IOException;
import java.io.InputStream;

import org.lorvalix.util.ClassLoaderUtils;

/**
 * <pre>
 * 获取dmglobal.properties 中的字符
 * </pre>
 */
public class DmGlobal {

	// 资源文件路径
	private static final String LOCATION = "dmglobal.properties";

	/**
	 * @return 返回dmglobal.properties字符串
	 */
	public static String getStrings() {
		InputStream ins = null;
		byte[] data = new byte[1024];
		// 建立一个包装类sb
		StringBuffer sb = new StringBuffer();

		ins = ClassLoaderUtils.getResourceAsStream(LOCATION);
		try {
			while ((ins.read(data)) > 0) {// 将inputStream里面的数据读到byte数组里面
				// Each chunk is decoded whole with the default charset. A short final read
				// therefore leaves trailing zero characters, and trim removes them at the end.
				String ss = new String(data);
				sb.append(ss);
				data = new byte[1024]; // 重新置空
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString().trim();
	}
}
