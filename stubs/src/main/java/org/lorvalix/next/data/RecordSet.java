/*
 * Stand-in for the web framework's RecordSet: the records of a query, in order.
 */
package org.lorvalix.next.data;

import java.util.ArrayList;
import java.util.List;

public class RecordSet {

	private final List<Record> records = new ArrayList<Record>();

	public void add(Record record) {
		records.add(record);
	}

	public int size() {
		return records.size();
	}

	public Record get(int i) {
		return records.get(i);
	}

	public String toString() {
		return records.toString();
	}
}
