/*
 * The parts of a SELECT: its columns, written as table.column, and its conditions, each a column,
 * a comparison and a value. The values are kept in order, to be bound to the query's parameters.
 */
package org.lorvalix.util.db.sql;

import java.util.ArrayList;
import java.util.List;

public class Criteria {

	public static final String GREATER_THAN = ">";

	public static final String LIKE = "LIKE";

	private final List selectColumns = new ArrayList();

	private final List conditions = new ArrayList();

	private final List values = new ArrayList();

	public Criteria addSelectColumn(String column) {
		selectColumns.add(column);
		return this;
	}

	public Criteria add(String column, Object value, String comparison) {
		conditions.add(column + " " + comparison + " ?");
		values.add(value);
		return this;
	}

	/**
	 * Conditions are joined by AND, so this adds one like add does.
	 */
	public Criteria and(String column, Object value, String comparison) {
		return add(column, value, comparison);
	}

	public List getSelectColumns() {
		return selectColumns;
	}

	public List getConditions() {
		return conditions;
	}

	public List getValues() {
		return values;
	}
}
