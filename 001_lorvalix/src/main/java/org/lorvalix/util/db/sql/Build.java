/*
 * Writes the SQL text of a Criteria: SELECT its columns, FROM the tables that their prefixes name,
 * WHERE its conditions joined by AND, each value left as a ? parameter.
 */
package org.lorvalix.util.db.sql;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Build {

	public static String buildQuery(Criteria criteria) {
		List columns = criteria.getSelectColumns();
		if (columns.isEmpty()) {
			throw new IllegalArgumentException("a query needs at least one select column");
		}
		Set tables = new LinkedHashSet();
		addTables(tables, columns);
		addTables(tables, criteria.getConditions());
		StringBuffer sql = new StringBuffer("SELECT ");
		sql.append(String.join(", ", columns)).append(" FROM ").append(String.join(", ", tables));
		if (!criteria.getConditions().isEmpty()) {
			sql.append(" WHERE ").append(String.join(" AND ", criteria.getConditions()));
		}
		return sql.toString();
	}

	private static void addTables(Set tables, List columns) {
		for (Iterator it = columns.iterator(); it.hasNext();) {
			String column = (String) it.next();
			int dot = column.indexOf('.');
			if (dot > 0) {
				tables.add(column.substring(0, dot));
			}
		}
	}
}
