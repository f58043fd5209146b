/*
 * Finds association rules between item ids across baskets, where sample is a Vector of Vectors of
 * String ids, sus is the minimum support and bel the minimum confidence, both in [0,1]. It counts
 * each id, keeps ids whose count divided by the number of baskets reaches sus, then counts the
 * baskets that hold each kept id together with each id. A rule is reported when that pair count
 * reaches bel times the kept id's count, as a Hashtable with ITEM_ID_FROM, ITEM_ID_TO, SUS_RATE
 * and BEL_RATE.
 */
package org.lorvalix.util.math;

import java.util.Hashtable;
import java.util.Vector;

public class RelationShipFound {
	private RelationShipFound() {
	}

	public static Vector getRelationShipBasket(Vector sample, double sus,
			double bel) {
		if (sample == null) {
			System.out.println("\n The sample is null,cannot do found work,please check it");

			return null;
		}
		if ((sus < 0.0D) || (sus > 1.0D)) {
			System.out.println("\n The sustain parameter is not normal,it is not in[0,1],please check it");

			return null;
		}

		if ((bel < 0.0D) || (bel > 1.0D)) {
			System.out.println("\n The beleve parameter is not normal ,please check it");

			return null;
		}

		Vector I = new Vector();
		Hashtable susI = new Hashtable();
		// Every occurrence is counted, so an id listed twice in one basket counts twice; null
		// baskets add nothing but still count in sample.size().
		for (int i = 0; i < sample.size(); i++) {
			Vector temp = (Vector) sample.elementAt(i);
			if (temp != null) {
				for (int j = 0; j < temp.size(); j++) {
					String item_id = (String) temp.elementAt(j);
					if (I.contains(item_id)) {
						Double num = (Double) susI.get(item_id);
						double number = num.doubleValue() + 1.0D;

						Double numnew = new Double(number);

						susI.remove(item_id);

						susI.put(item_id, numnew);
					} else {
						I.add(item_id);
						Double num = new Double(1.0D);

						susI.put(item_id, num);
					}
				}
			}
		}

		Vector Isatisfy = new Vector();
		for (int i = 0; i < I.size(); i++) {
			String item_id = (String) I.elementAt(i);
			Double num = (Double) susI.get(item_id);

			double rate = num.doubleValue() / sample.size();

			if (rate >= sus) {
				Isatisfy.add(item_id);
			}
		}

		// Rows are the frequent ids and columns are all ids in first-seen order; j runs over every
		// id, the cause id included.
		double[][] relateNum = new double[Isatisfy.size()][I.size()];
		for (int i = 0; i < Isatisfy.size(); i++) {
			for (int j = 0; j < I.size(); j++) {
				relateNum[i][j] = 0.0D;
			}
		}

		for (int k = 0; k < sample.size(); k++) {
			Vector temp = (Vector) sample.elementAt(k);
			for (int i = 0; i < Isatisfy.size(); i++) {
				String item_id_cause = (String) Isatisfy.elementAt(i);

				if (temp != null && temp.contains(item_id_cause)) {
					for (int j = 0; j < I.size(); j++) {
						String item_id_result = (String) I.elementAt(j);

						if (temp.contains(item_id_result)) {
							relateNum[i][j] += 1.0D;
						}
					}
				}
			}
		}

		Vector Result = new Vector();
		Hashtable mod = null;

		for (int i = 0; i < Isatisfy.size(); i++) {
			String item_id_from = (String) Isatisfy.elementAt(i);

			Double num = (Double) susI.get(item_id_from);
			// With 4 baskets, an id found in 2 of them passes sus 0.5. With bel 0.5 the threshold
			// is 1.0, so a partner seen with it in 1 basket gives a rule with SUS_RATE 0.5 and
			// BEL_RATE 0.5.
			double numrate = num.doubleValue() * bel;

			for (int j = 0; j < relateNum[i].length; j++) {
				if (relateNum[i][j] >= numrate) {
					String item_id_to = (String) I.elementAt(j);

					mod = new Hashtable();

					mod.put("ITEM_ID_FROM", item_id_from);

					mod.put("ITEM_ID_TO", item_id_to);

					Double sus_rate = new Double(num.doubleValue()
							/ sample.size());

					Double bel_rate = new Double(relateNum[i][j]
							/ num.doubleValue());

					mod.put("SUS_RATE", sus_rate);

					mod.put("BEL_RATE", bel_rate);

					Result.add(mod);
				}
			}
		}

		return Result;
	}
}
