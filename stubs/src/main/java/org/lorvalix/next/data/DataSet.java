/*
 * Stand-in for the web framework's DataSet: a query's result.
 */
package org.lorvalix.next.data;

public class DataSet {

	private final RecordSet recordSet;

	public DataSet(RecordSet recordSet) {
		this.recordSet = recordSet;
	}

	public int getCount() {
		return recordSet.size();
	}

	public RecordSet getRecordSet() {
		return recordSet;
	}
}
