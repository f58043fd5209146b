/*
 * Hand-run check that builds a query Criteria and prints the SQL text that Build produces.
 */
package org.lorvalix.util.db.sql;

public class Test
{
    public static void main(String[] argv)
    {
        try{
            Criteria ca = new Criteria();
            ca.addSelectColumn("matltrans.trans_type");
            ca.addSelectColumn("matltrans.item_id");
            ca.add("matltrans.date1",20030101, Criteria.GREATER_THAN);
            ca.and("matltrans.date1", "2003%", Criteria.LIKE);
            // The brackets show any leading or trailing whitespace in the generated query.
            System.out.println("[" +Build.buildQuery(ca) + "]");
           }catch(Exception e)
            {
                e.printStackTrace();
                }
    }
}
