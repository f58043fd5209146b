/*
 * Runs HelpUrlCommand, the two query commands, HelpWindowRegistry and the HelpUrlDomain service
 * against a database built from help-schema.sql. Every test starts from empty tables, saves
 * modules through the save helpers, and then checks the rows, the query results or the resolved
 * URLs.
 */
package org.lorvalix.util.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lorvalix.next.core.BusinessException;
import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.Record;
import org.lorvalix.next.web.cmd.BaseQueryCommand;
import org.lorvalix.sca.ScaComponentFactory;
import org.lorvalix.util.help.cmd.HelpModuleQueryCommand;
import org.lorvalix.util.help.cmd.HelpUrlCommand;
import org.lorvalix.util.help.cmd.HelpUrlQueryCommand;
import org.lorvalix.util.help.domain.IHelpUrlDomain;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

public class HelpUrlTest {

	private static JdbcTemplate db;

	@BeforeClass
	public static void createSchema() {
		// The data source comes from the same container that wires the commands, so the tests and
		// the code under test share one database.
		DataSource dataSource = (DataSource) ScaComponentFactory.getService(DataSource.class, "dataSource");
		ResourceDatabasePopulator schema = new ResourceDatabasePopulator(new ClassPathResource("help-schema.sql"));
		schema.execute(dataSource);
		schema.execute(dataSource); // the schema runs again on a database that holds it
		db = new JdbcTemplate(dataSource);
	}

	@Before
	public void emptyTables() {
		// Both tables are emptied before each test, so the row counts the tests check only reflect
		// that test's saves.
		db.update("DELETE FROM HELP_URLS");
		db.update("DELETE FROM HELP_MODULES");
	}

	/**
	 * The arguments alternate name and value. An odd count makes namesAndValues[i + 1] throw.
	 */
	private static Record record(String... namesAndValues) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			values.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		return new Record(values);
	}

	private static HelpUrlCommand save(String module, String isLocal, String... helpCodes) {
		return save(1, module, isLocal, helpCodes);
	}

	// state 1 saves a new module and its URLs, any other state edits them
	private static HelpUrlCommand save(int state, String module, String isLocal, String... helpCodes) {
		HelpUrlCommand command = new HelpUrlCommand();
		command.setParameter("moduleRecord", record("moduleCode", module, "isLocal", isLocal, "transport", "http",
				"host", "localhost", "port", "8080", "webContent", "help", "state", String.valueOf(state)));
		Record[] urls = new Record[helpCodes.length];
		for (int i = 0; i < urls.length; i++) {
			// The URL carries the state, for example crm.b saved with state 1 gives crm.b1.html.
			// An edit with state 2 therefore shows up as crm.a2.html.
			urls[i] = record("helpCode", helpCodes[i], "moduleCode", module, "url", helpCodes[i] + state + ".html",
					"state", String.valueOf(state));
		}
		command.setParameter("urlRecords", urls);
		command.saveModule();
		return command;
	}

	private static DataSet query(BaseQueryCommand command, String key, String value) {
		command.getParameterSet().setParameter(key, value);
		return command.execute();
	}

	private static int count(String table) {
		return db.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class);
	}

	@Test
	public void savedRemoteModuleGetsItsUriAndIsFoundByBothQueries() {
		// Null under PrimaryKeyConflict means the module was saved without a key clash.
		assertNull(save("crm", "0", "crm.a", "crm.b").getReturn("PrimaryKeyConflict"));
		DataSet modules = query(new HelpModuleQueryCommand(), "MODULE_CODE", "crm");
		assertEquals(1, modules.getCount());
		assertEquals("http://localhost:8080/help/", modules.getRecordSet().get(0).get("uri"));
		DataSet urls = query(new HelpUrlQueryCommand(), "HELP_URLS.MODULE_CODE@=", "crm");
		assertEquals(2, urls.getCount());
		// The query sorts by the key column HELP_CODE, so crm.b comes second.
		assertEquals("crm.b1.html", urls.getRecordSet().get(1).get("url"));
		// The part after @ is the operator, here HELP_CODE < 'crm.a', which no row meets.
		assertEquals(0, query(new HelpUrlQueryCommand(), "HELP_CODE@<", "crm.a").getCount());
	}

	@Test
	public void existingModuleAndExistingHelpCodeAreRefused() {
		save("crm", "0", "crm.a");
		// An existing module code is reported through the "true" return value. A help code that
		// already exists under another module throws BusinessException instead.
		assertEquals("true", save("crm", "0", "crm.b").getReturn("PrimaryKeyConflict"));
		try {
			save("erp", "0", "crm.a");
			fail();
		} catch (BusinessException e) {
			assertEquals("存在相同的URL编码", e.getMessage());
		}
		// Neither refused save wrote a row.
		assertEquals(1, count("HELP_MODULES"));
		assertEquals(1, count("HELP_URLS"));

		// State 2 updates the module, now local, and its URL. The registry then returns the bare
		// URL.
		assertNull(save(2, "crm", "1", "crm.a").getReturn("PrimaryKeyConflict"));
		assertEquals("crm.a2.html", HelpWindowRegistry.getUrl("crm.a"));
	}

	@Test
	public void helpCodesResolveToLocalOrRemoteUrls() {
		save("crm", "0", "crm.a");
		save("doc", "1", "doc.a");
		HelpUrlCommand command = new HelpUrlCommand();
		command.setParameter("helpCode", "crm.a");
		command.getUrlByHelpCode();
		// For a remote module, the URL is the module's uri followed by the help code's URL.
		assertEquals("http://localhost:8080/help/crm.a1.html", command.getReturn("helpUrl"));
		assertEquals("doc.a1.html", HelpWindowRegistry.getUrl("doc.a"));
		// An unknown help code resolves to null.
		assertNull(HelpWindowRegistry.getUrl("none"));
	}

	@Test
	public void deletingAModuleDeletesItsUrlsAndAnEmptyCodeNothing() {
		save("crm", "0", "crm.a", "crm.b");
		save("doc", "1", "doc.a");
		HelpUrlCommand command = new HelpUrlCommand();
		// An empty delete code removes nothing.
		command.setParameter("delCode", "");
		command.deleteHelpModule();
		assertEquals(3, count("HELP_URLS"));
		command.setParameter("delCode", "crm");
		command.deleteHelpModule();
		assertEquals(1, count("HELP_MODULES"));
		assertEquals(1, count("HELP_URLS"));
	}

	@Test
	public void deleteHelpUrlDeletesEachCode() {
		save("crm", "0", "crm.a", "crm.b", "crm.c");
		IHelpUrlDomain domain = (IHelpUrlDomain) ScaComponentFactory.getService(IHelpUrlDomain.class,
				"HelpUrlDomain.HelpUrlDomain");
		// Each listed code is deleted, which leaves only crm.b.
		domain.deleteHelpUrl(Arrays.asList("crm.a", "crm.c"));
		assertEquals("crm.b", db.queryForObject("SELECT HELP_CODE FROM HELP_URLS", String.class));
	}
}
