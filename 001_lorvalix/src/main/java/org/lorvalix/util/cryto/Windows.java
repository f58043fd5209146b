/*
 * Gets the volume serial of drive C on Windows by running vol and keeping the tail of its output.
 */
package org.lorvalix.util.cryto;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取硬盘卷序列号
 */
public class Windows implements IOS{
	/**
	 * 获得microsoft windows的硬盘卷序列号
	 * @return String
	 * @throws IOException
	 */
	public String getSeqNumber() throws IOException {
		StringBuffer out = new StringBuffer();//创建缓冲区		
		String cmd = "cmd.exe /c vol"; 
		// Running in C:\ makes vol report on that drive.
		File dir = new File("C:\\");  //execute at root path
		Process p = Runtime.getRuntime().exec(cmd,null,dir);//获得一个代表操作系统进程的Process
		DataInputStream myInputs = new DataInputStream(p.getInputStream());
		BufferedReader in = new BufferedReader(new InputStreamReader(myInputs));

		String in2 = null;		//创建字符串
		// Lines are joined without separators, so the serial on vol's last line ends up at the end
		// of the string.
		while ((in2 = in.readLine()) != null) {
			   out.append(in2);  //数据添加到数据缓冲区
		}
		 in.close();
		 String cpuNumber = out.toString();
		 // Keeps the last 9 characters, which is the serial in vol's XXXX-XXXX form; output
		 // shorter than 9 characters throws StringIndexOutOfBoundsException.
		 cpuNumber = cpuNumber.substring(cpuNumber.length()-9, cpuNumber.length());//取最后9个字符
		 return cpuNumber;
	}

}
