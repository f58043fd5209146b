/*
 * Reads the dmglobal.properties resource from the class path in 1024-byte chunks and returns the
 * whole text as one trimmed string.
 */
package org.lorvalix.util.message;

import java.io.ByteArrayOutputStream;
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
		byte[] data = new byte[1024];
		// 建立一个包装类sb
		ByteArrayOutputStream sb = new ByteArrayOutputStream();

		try (InputStream ins = ClassLoaderUtils.getResourceAsStream(LOCATION)) {
			int n;
			while ((n = ins.read(data)) > 0) {// 将inputStream里面的数据读到byte数组里面
				// Only the bytes read are kept, and they are decoded once at the end with the default
				// charset, so a character split between two reads stays whole.
				sb.write(data, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return new String(sb.toByteArray()).trim();
	}
}
