/*
 * A plain bean of three text properties that the demo mains of BeanUtil and DataBeanFactory fill.
 */
package org.lorvalix.test;

public class TestBean {

	private String code;

	private String name;

	private String hello;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHello() {
		return hello;
	}

	public void setHello(String hello) {
		this.hello = hello;
	}
}
