/*
 * Maps an operating-system flag to the matching serial-number reader and returns a new instance on
 * every call.
 */
package org.lorvalix.util.cryto;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorvalix.util.properties.ResourceBundle;

/**
 * 连接操作系统的工厂类
 */
public class OSFactory {
    private static final Log log = LogFactory.getLog(OSFactory.class);
    /** windows平台  */
    public static final String WINDOWS = "windows";
    /** linux平台 */
    public static final String LINUX = "linux";
    /** aix平台 */
    public static final String AIX = "aix";	
	
	//资源文件
	private static ResourceBundle resourceBundle =
		ResourceBundle.getBundle("lorvalix3-util");
	/**
	 * 工厂方法，生成windows、linux操作系统实现对象。
	 * @param osFlag
	 * @return IOS
	 */
	public static IOS getOS(String osFlag){
	
		// Matching ignores case, so "Windows" or "LINUX" both match; a null flag throws
		// NullPointerException here.
		if(osFlag.equalsIgnoreCase(WINDOWS)){
			return new Windows();
		}else if(osFlag.equalsIgnoreCase(LINUX) || osFlag.equalsIgnoreCase(AIX)){
            // Linux and AIX share one reader, which runs the same lspv pipeline for both.
            return new Linux_Aix();
		}else{
			// Any other flag is logged and then fails with an unchecked exception that carries the
			// same bundle message plus the flag.
			log.error(resourceBundle.getString("OSFactory.getOS_1") + osFlag);
			throw new RuntimeException(resourceBundle.getString("OSFactory.getOS_1") + osFlag);
		}
	
	}
}
