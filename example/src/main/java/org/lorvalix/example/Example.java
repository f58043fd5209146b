/*
 * The host's part for the help module: creates the schema, feeds HelpUrlCommand a remote module
 * with two help URLs, queries them, resolves help codes to URLs, deletes the module, and prints
 * each result.
 */
package org.lorvalix.example;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.Record;
import org.lorvalix.sca.ScaComponentFactory;
import org.lorvalix.util.help.HelpWindowRegistry;
import org.lorvalix.util.help.cmd.HelpUrlCommand;
import org.lorvalix.util.help.cmd.HelpUrlQueryCommand;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

public class Example {

	/**
	 * Builds a Record from alternating property names and values.
	 */
	private static Record record(String... namesAndValues) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			values.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return new Record(values);
	}

	private static void printUrls() {
		HelpUrlQueryCommand query = new HelpUrlQueryCommand();
		// The "@=" suffix makes this an equality condition on the URL table's module code.
		query.getParameterSet().setParameter("HELP_URLS.MODULE_CODE@=", "crm");
		DataSet urls = query.execute();
		System.out.println("help URLs of crm: " + urls.getCount() + " " + urls.getRecordSet());
	}

	public static void main(String[] args) {
		DataSource dataSource = (DataSource) ScaComponentFactory.getService(DataSource.class, "dataSource");
		// The tables must exist before any command runs.
		new ResourceDatabasePopulator(new ClassPathResource("help-schema.sql")).execute(dataSource);

		HelpUrlCommand command = new HelpUrlCommand();
		command.setParameter("moduleRecord", record("moduleCode", "crm", "isLocal", "0", "transport", "http",
				"host", "localhost", "port", "8080", "webContent", "help", "state", "1"));
		command.setParameter("urlRecords", new Record[] {
				record("helpCode", "crm.customer", "moduleCode", "crm", "url", "customer.html", "state", "1"),
				record("helpCode", "crm.order", "moduleCode", "crm", "url", "order.html", "state", "1") });
		command.saveModule();
		// Prints null when no module with this code already existed.
		System.out.println("saved module crm, key conflict: " + command.getReturn("PrimaryKeyConflict"));
		printUrls();

		command.setParameter("helpCode", "crm.customer");
		command.getUrlByHelpCode();
		System.out.println("URL of crm.customer: " + command.getReturn("helpUrl"));
		// The registry resolves a code directly, without a command.
		System.out.println("URL of crm.order from the registry: " + HelpWindowRegistry.getUrl("crm.order"));

		command.setParameter("delCode", "crm");
		// Deleting the module also deletes its URLs, so the second listing prints a count of 0.
		command.deleteHelpModule();
		System.out.println("deleted module crm");
		printUrls();
	}
}
