/*
 * Reads a disk identifier on Linux or AIX by running a shell pipeline and returning its whole
 * standard output as one string.
 */
package org.lorvalix.util.cryto;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Linux_Aix implements IOS
{
	/**
	 * 获得linux或AIX的Hardware产品系列号
	 * @return String
	 * @throws IOException
	 */
	public String getSeqNumber() throws IOException
	{
		StringBuffer out = new StringBuffer(); // 创建缓冲区
		// Runs through /bin/sh so the pipes work: lspv prints the details of hdisk0, grep keeps
		// the IDENTIFIER: line and awk takes its third field.
		String[] command = new String[]
		{ "/bin/sh", "-c", "lspv hdisk0|grep IDENTIFIER:|awk '{print$3}'" };
		Process p = Runtime.getRuntime().exec(command);//获得一个代表操作系统进程的Process
		DataInputStream myInputs = new DataInputStream(p.getInputStream());
		BufferedReader in = new BufferedReader(new InputStreamReader(myInputs));
		String in2 = null; // 创建字符串
		for (; (in2 = in.readLine()) != null;)
		{
			out.append(in2); // 数据添加到数据缓冲区
		}
		in.close();
		return out.toString();
	}

}
