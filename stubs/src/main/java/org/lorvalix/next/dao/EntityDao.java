/*
 * Stand-in for the web framework's JDBC entity DAO. The table is the entity class's JPA @Table and
 * the key the column of its @Id field; a column belongs to the bean property of the same name
 * without underscores (MODULE_CODE to moduleCode). Every value goes to the database as a parameter.
 */
package org.lorvalix.next.dao;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Id;
import javax.persistence.Table;
import javax.sql.DataSource;

import org.apache.commons.beanutils.PropertyUtils;
import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;
import org.lorvalix.next.data.Record;
import org.lorvalix.next.data.RecordSet;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class EntityDao<T> implements BaseCURD<T> {

	private JdbcTemplate jdbcTemplate;

	private Map<String, String> columns;

	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	protected abstract Class getEntityClass();

	private String table() {
		return ((Table) getEntityClass().getAnnotation(Table.class)).name();
	}

	/** The table's columns that have a property, each with its property's name; read once. */
	private synchronized Map<String, String> columns() {
		if (columns == null) {
			Map<String, String> found = new LinkedHashMap<String, String>();
			String[] names = jdbcTemplate.queryForRowSet("SELECT * FROM " + table() + " WHERE 1 = 0").getMetaData()
					.getColumnNames();
			for (String column : names) {
				for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(getEntityClass())) {
					if (pd.getName().equalsIgnoreCase(column.replace("_", ""))) {
						found.put(column, pd.getName());
					}
				}
			}
			columns = found;
		}
		return columns;
	}

	private String keyColumn(Map<String, String> columns) {
		for (Field field : getEntityClass().getDeclaredFields()) {
			if (!field.isAnnotationPresent(Id.class)) {
				continue;
			}
			for (Map.Entry<String, String> column : columns.entrySet()) {
				if (column.getValue().equals(field.getName())) {
					return column.getKey();
				}
			}
		}
		throw new IllegalStateException(getEntityClass().getName() + " has no @Id column in " + table());
	}

	private Object property(T entity, String name) {
		try {
			return PropertyUtils.getProperty(entity, name);
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read " + name + " of " + entity, e);
		}
	}

	/** A key "COLUMN@op" gives "COLUMN op ?", a plain "COLUMN" gives "COLUMN = ?". */
	public DataSet query(ParameterSet ps) {
		Map<String, String> columns = columns();
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table());
		List<Object> args = new ArrayList<Object>();
		for (Map.Entry<String, Object> p : ps.getParameters().entrySet()) {
			String[] condition = p.getKey().split("@", 2);
			sql.append(args.isEmpty() ? " WHERE " : " AND ").append(condition[0]).append(' ')
					.append(condition.length > 1 ? condition[1] : "=").append(" ?");
			args.add(p.getValue());
		}
		sql.append(" ORDER BY ").append(keyColumn(columns));
		RecordSet records = new RecordSet();
		for (Map<String, Object> row : jdbcTemplate.queryForList(sql.toString(), args.toArray())) {
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, String> column : columns.entrySet()) {
				values.put(column.getValue(), row.get(column.getKey()));
			}
			records.add(new Record(values));
		}
		return new DataSet(records);
	}

	public void insert(T entity) {
		Map<String, String> columns = columns();
		List<Object> args = new ArrayList<Object>();
		for (String property : columns.values()) {
			args.add(property(entity, property));
		}
		jdbcTemplate.update("INSERT INTO " + table() + " (" + String.join(", ", columns.keySet()) + ") VALUES ("
				+ String.join(", ", Collections.nCopies(columns.size(), "?")) + ")", args.toArray());
	}

	public void update(T entity) {
		Map<String, String> columns = columns();
		String key = keyColumn(columns);
		List<String> sets = new ArrayList<String>();
		List<Object> args = new ArrayList<Object>();
		for (Map.Entry<String, String> column : columns.entrySet()) {
			if (!column.getKey().equals(key)) {
				sets.add(column.getKey() + " = ?");
				args.add(property(entity, column.getValue()));
			}
		}
		args.add(property(entity, columns.get(key)));
		jdbcTemplate.update("UPDATE " + table() + " SET " + String.join(", ", sets) + " WHERE " + key + " = ?",
				args.toArray());
	}

	public void delete(Object id) {
		jdbcTemplate.update("DELETE FROM " + table() + " WHERE " + keyColumn(columns()) + " = ?", id);
	}

	public void save(List<T> entities) {
		for (T entity : entities) {
			if (Integer.valueOf(1).equals(property(entity, "state"))) {
				insert(entity);
			} else {
				update(entity);
			}
		}
	}

	/** Runs the given SQL with its values as parameters of the given JDBC types. */
	public int executeUpdate(String sql, int[] types, Object[] params) {
		return jdbcTemplate.update(sql, params, types);
	}

	/** The rows of the given SQL, each a map keyed by upper-case column label. */
	public List<Map> executeQuery(String sql, int[] types, Object[] params) {
		List<Map> rows = new ArrayList<Map>();
		for (Map<String, Object> row : jdbcTemplate.queryForList(sql, params, types)) {
			Map<String, Object> upper = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, Object> value : row.entrySet()) {
				upper.put(value.getKey().toUpperCase(), value.getValue());
			}
			rows.add(upper);
		}
		return rows;
	}
}
