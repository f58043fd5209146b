/*
 * Checks the SQL text that Build writes for a Criteria, and the order of its bound values.
 */
package org.lorvalix.util.db.sql;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BuildTest {

	@Test
	public void buildsASelectWithParametersInOrder() {
		Criteria ca = new Criteria();
		ca.addSelectColumn("matltrans.trans_type");
		ca.addSelectColumn("item.item_id");
		ca.add("matltrans.date1", 20030101, Criteria.GREATER_THAN);
		ca.and("matltrans.date1", "2003%", Criteria.LIKE);
		// Tables appear in the order their prefixes are first met; item comes only from a select
		// column.
		assertEquals("SELECT matltrans.trans_type, item.item_id FROM matltrans, item"
				+ " WHERE matltrans.date1 > ? AND matltrans.date1 LIKE ?", Build.buildQuery(ca));
		// 20030101 is boxed to an Integer, so it equals the stored value.
		assertEquals(Arrays.asList(20030101, "2003%"), ca.getValues());
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesACriteriaWithoutColumns() {
		// A condition alone is not enough; the criteria is refused because it has no select
		// column.
		Build.buildQuery(new Criteria().add("t.a", 1, Criteria.GREATER_THAN));
	}
}
