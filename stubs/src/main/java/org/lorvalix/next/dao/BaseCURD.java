/*
 * Stand-in for the web framework's entity DAO interface: query, insert, update and delete of one
 * entity class, and save of a list by each entity's state.
 */
package org.lorvalix.next.dao;

import java.util.List;

import org.lorvalix.next.data.DataSet;
import org.lorvalix.next.data.ParameterSet;

public interface BaseCURD<T> {

	DataSet query(ParameterSet ps);

	void insert(T entity);

	void update(T entity);

	void delete(Object id);

	/**
	 * An entity whose state is 1 is inserted; any other state updates it.
	 */
	void save(List<T> entities);
}
