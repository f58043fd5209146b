/*
 * Decrypts a registration file from the classpath into a map of five license fields. decrypt loads
 * a serialized key and wraps the encrypted resource in a DES-decrypting stream. getRegInfo then
 * parses the plaintext as properties, re-decodes each value from GB2312 and closes the stream.
 * RegInfo builds its fields from the returned map.
 */
package org.lorvalix.util.cryto;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.util.ClassLoaderUtils;
import org.lorvalix.util.properties.ResourceBundle;

@SuppressWarnings("unchecked")
public class cryptoUtil{
	private static final Log log = LogFactory.getLog(cryptoUtil.class);
	
	//资源文件
	private static ResourceBundle resourceBundle =
		ResourceBundle.getBundle("lorvalix3-util");
	/**
	 * 对信息数据进行解密
	 * @param keyStorePathName：秘密key文件路径
	 * @param regFilePathName：注册文件路径
	 * @return Map 解密后的信息集合
	 * @throws java.lang.Exception
	 */
	@SuppressWarnings("unchecked")
	public static Map decrypt(String keyStorePathName,String regFilePathName) throws Exception{		
		// 将密匙从文件中读出
		ObjectInputStream keyObjIn=new ObjectInputStream(ClassLoaderUtils.getResourceAsStream(keyStorePathName));
		// The key resource must hold a serialized Key object; an object of any other class fails
		// the cast.
		Key key=(Key)keyObjIn.readObject();

		keyObjIn.close();
		
		// Plain "DES" uses the provider's default mode and padding, so the file must have been
		// encrypted with the same settings.
		Cipher cipher=Cipher.getInstance("DES");

		cipher.init(Cipher.DECRYPT_MODE,key);
		// Decryption happens lazily, as getRegInfo reads the stream.
		InputStream is = new CipherInputStream(ClassLoaderUtils.getResourceAsStream(regFilePathName),cipher);
		if(log.isInfoEnabled()){
			log.info(resourceBundle.getString("cryptoUtil.decrypt_1"));						
		}
		Map map = getRegInfo(is);	
		return(map);
	}
	/**
	 * 取得服务器信息
	 * @param InputStream
	 * @return Map 服务器信息
	 * @throws IOException
	 */
	private static Map getRegInfo(InputStream is) throws IOException {
		Properties regProp = new Properties();
		Map map = new HashMap();
		// Properties.load reads the bytes as ISO-8859-1, one char per byte.
		regProp.load(is);
		String edition = regProp.getProperty("edition");
		String osType = regProp.getProperty("osType");
		String usefulLife = regProp.getProperty("usefulLife");
		String serialNo = regProp.getProperty("serialNo");
		String subsequentAmount = regProp.getProperty("subsequentAmount");
		
		// Turning each value back into its raw bytes and decoding them as GB2312 recovers Chinese
		// text; a missing property is null here and throws NullPointerException.
		edition = new String(edition.getBytes("ISO8859_1"),"GB2312");
		osType = new String(osType.getBytes("ISO8859_1"),"GB2312");
		usefulLife = new String(usefulLife.getBytes("ISO8859_1"),"GB2312");
		serialNo = new String(serialNo.getBytes("ISO8859_1"),"GB2312");
		subsequentAmount = new String(subsequentAmount.getBytes("ISO8859_1"),"GB2312");
		
		map.put("edition", edition);
 		map.put("osType", osType);
 		map.put("usefulLife", usefulLife);
 		map.put("serialNo", serialNo);
 		map.put("subsequentAmount", subsequentAmount);
		is.close();
		return(map);
			
	}
}
