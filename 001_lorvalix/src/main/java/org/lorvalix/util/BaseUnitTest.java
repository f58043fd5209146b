package org.lorvalix.util;

import java.util.Properties;

import junit.framework.TestCase;

import org.apache.log4j.PropertyConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BaseUnitTest extends TestCase {
	
	ApplicationContext context = null;
	
	 public BaseUnitTest(String name) {
        super(name);
    }
	
	protected void setUp() throws Exception {
		super.setUp();
		
		// 获得Log4j配置
		Properties props = new Properties();
		props.load(
				ClassLoaderUtils.getResourceAsStream(
						this.getClass().getPackage().getName().replace('.', '/')
								+ "/" + "log4j.properties"));
		PropertyConfigurator.configure(props);
		
		// 获得SpringContext配置
		context = new ClassPathXmlApplicationContext(
				this.getClass().getPackage().getName().replace('.', '/')
				+ "/" + "applicationContext.xml");
	}
	
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	public Object getBean(String id) {
		return context.getBean(id);
	}

	
	public void executeUpdate(String sql) {
		
	}
	
	public void executeUpdate(String sql[]) {
		
	}

}
