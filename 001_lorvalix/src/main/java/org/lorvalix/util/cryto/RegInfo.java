package org.lorvalix.util.cryto;

import java.util.Map;

/**
 * 注册文件信息
 */
public class RegInfo {

	private Map regInfoMap;
	/**
	 * 构造函数
	 */
	public RegInfo(){}
	/**
	 * 构造函数：从注册文件中得到服务器相关信息
	 * @param keyStorePathName：Key文件路径
	 * @param regFilePathName：注册文件路径
	 * @throws Exception
	 */
	public RegInfo(String keyStorePathName,String regFilePathName) throws Exception{
		regInfoMap = cryptoUtil.decrypt(keyStorePathName,regFilePathName);
	}
	/**
	 * 返回产品版本
	 * @return String
	 */
	public String getEdition() {
		return (String)regInfoMap.get("edition");
	}

	/**
	 * 返回使用服务器的操作系统类型
	 * @return String
	 */
	public String getOSType() {
		return (String)regInfoMap.get("osType");
	}

	/**
	 * 返回使用期限
	 * @return String
	 */
	public String getUsefulLife() {
		return (String)regInfoMap.get("usefulLife");
	}

	/**
	 * 返回服务器序列号
	 * @return String
	 */
	public String getSerialNo() {
		return (String)regInfoMap.get("serialNo");
	}

	/**
	 * 返回扩充用户数量
	 * @return String
	 */
	public String getSubsequentAmount() {
		return (String)regInfoMap.get("subsequentAmount");
	}

}
