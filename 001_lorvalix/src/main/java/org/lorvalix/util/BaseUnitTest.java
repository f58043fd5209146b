/*
 * JUnit 3 base test that, before each test, configures log4j and starts a Spring XML context from
 * files in the concrete test class's own package directory, then closes that context afterwards.
 * Subclasses look up beans by id and run SQL updates through the dataSource bean.
 */
package org.lorvalix.util;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.sql.DataSource;

import junit.framework.TestCase;

import org.apache.log4j.PropertyConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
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
		// For a test class x.y.FooTest this reads "x/y/log4j.properties".
		try (InputStream log4j = ClassLoaderUtils.getResourceAsStream(
						this.getClass().getPackage().getName().replace('.', '/')
								+ "/" + "log4j.properties")) {
			props.load(log4j);
		}
		PropertyConfigurator.configure(props);
		
		// 获得SpringContext配置
		context = new ClassPathXmlApplicationContext(
				this.getClass().getPackage().getName().replace('.', '/')
				+ "/" + "applicationContext.xml");
	}
	
	protected void tearDown() throws Exception {
		if (context != null)
			((ConfigurableApplicationContext) context).close();
		super.tearDown();
	}
	
	/**
	 * Works only after setUp; before it the context is null.
	 */
	public Object getBean(String id) {
		return context.getBean(id);
	}

	
	public void executeUpdate(String sql) {
		executeUpdate(new String[] { sql });
	}
	
	/**
	 * Statements run in array order on one connection; the first SQLException skips the rest, is
	 * rethrown unchecked, and the connection still closes.
	 */
	public void executeUpdate(String sql[]) {
		DataSource dataSource = (DataSource) getBean("dataSource");
		try (Connection con = dataSource.getConnection();
				Statement stmt = con.createStatement()) {
			for (int i = 0; i < sql.length; i++) {
				stmt.executeUpdate(sql[i]);
			}
		} catch (SQLException e) {
			throw new RuntimeException("executeUpdate error", e);
		}
	}

}
