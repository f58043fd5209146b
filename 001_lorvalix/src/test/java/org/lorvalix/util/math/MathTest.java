/*
 * Checks the numeric helpers: the Computer expression evaluator, MatrixBase editing with MatrixLc
 * and Equations built on it, Forecast's series models, StatisticsLc, Cluster's levels,
 * RelationShipFound's basket rules and FunctionCommon's transfer functions. Expected values are
 * worked out by hand and compared within EPS unless another tolerance is given.
 */
package org.lorvalix.util.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class MathTest {

	private static final double EPS = 1e-9;

	/**
	 * Compares only the first wide() entries of each stored row, because a narrowed matrix keeps
	 * longer rows; a shorter row would be padded with zeros.
	 */
	private static void assertMatrix(double[][] expected, MatrixBase actual) {
		assertEquals(expected.length, actual.length());
		for (int i = 0; i < expected.length; i++) {
			assertArrayEquals(expected[i], Arrays.copyOf(actual.getAll()[i], actual.wide()), EPS);
		}
	}

	/**
	 * Passes only when getResult throws exactly the given class, not a subclass.
	 */
	private static void assertRefused(Computer c, String expression, Class refusal) throws Exception {
		try {
			c.getResult(expression);
			fail(expression);
		} catch (Exception e) {
			assertEquals(refusal, e.getClass());
		}
	}

	@Test
	public void computerEvaluatesExpressions() throws Exception {
		Computer c = new Computer();
		// 2*(3+4) is 14 and 5/(1+1) is 2.5, so precedence and brackets give 11.5.
		assertEquals(11.5, c.getResult("2*(3+4)-5/(1+1)"), EPS);
		assertEquals(5.0, c.getResult("sqrt(16) + 1"), EPS);
		assertEquals(150.0, c.getResult("1.5E2"), EPS);
		// A leading minus and a minus after an opening bracket are both read as signs.
		assertEquals(2.0, c.getResult("-3+5"), EPS);
		assertEquals(-6.0, c.getResult("2*(-3)"), EPS);
		assertRefused(c, "1/0", InvalidExpressionException.class);
		assertRefused(c, "foo(2)", InvalidOperatorException.class);
	}

	@Test
	public void inverseDeterminantAndEquations() {
		// Its determinant along the first row is 0*(1-0) - 2*(1-0) + 1*(0-3) = -5, and the zero in
		// the first place checks that a zero leading entry is handled.
		double[][] data = { { 0, 2, 1 }, { 1, 1, 0 }, { 3, 0, 1 } };
		MatrixBase m = new MatrixBase(data);
		MatrixBase inverse = MatrixLc.matrixRev(m);
		assertMatrix(new double[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } }, MatrixLc.matrixMul(inverse, m));
		assertEquals(-5.0, MatrixLc.matrixMod(m).doubleValue(), EPS);
		// The inverse and the determinant must leave the input unchanged.
		assertMatrix(new double[][] { { 0, 2, 1 }, { 1, 1, 0 }, { 3, 0, 1 } }, m);
		// Swapping the two rows of the identity gives -1, so the sign of a row exchange must be
		// kept.
		assertEquals(-1.0, MatrixLc.matrixMod(new MatrixBase(new double[][] { { 0, 1 }, { 1, 0 } })).doubleValue(), EPS);

		MatrixBase singular = new MatrixBase(new double[][] { { 1, 2 }, { 2, 4 } });
		// The rows 1 2 and 2 4 are proportional, so the determinant is 0: there is no inverse and
		// no solution, and both come back as null.
		assertNull(MatrixLc.matrixRev(singular));
		assertEquals(0, MatrixLc.matrixMod(singular).signum());
		assertNull(Equations.normaLinEquations(singular, new double[] { 1, 2 }));

		MatrixBase a = new MatrixBase(new double[][] { { 2, 1, 9 }, { 1, 3, 9 } });
		a.setWide(2); // narrowed: its stored rows are longer than wide()
		// Narrowed to its first two columns, a is 2 1 / 1 3, with determinant 6 - 1 = 5, so its
		// inverse is 3 -1 / -1 2 divided by 5.
		assertMatrix(new double[][] { { 0.6, -0.2 }, { -0.2, 0.4 } }, MatrixLc.matrixRev(a));
		assertEquals(5.0, MatrixLc.matrixMod(a).doubleValue(), EPS);
		// Solving 2x + y = 3 and x + 3y = 5 gives x = (9 - 5)/5 = 0.8 and y = (10 - 3)/5 = 1.4.
		assertArrayEquals(new double[] { 0.8, 1.4 }, Equations.normaLinEquations(a, new double[] { 3, 5 }), EPS);
		// (a + a) - a is a again, and a is symmetric, so its transpose equals it; the 9s beyond
		// the width must not leak in.
		assertMatrix(new double[][] { { 2, 1 }, { 1, 3 } }, MatrixLc.matrixTurn(MatrixLc.matrixSub(MatrixLc.matrixAdd(a, a), a)));
	}

	@Test
	public void matrixRowsAndColumnsGrowAndShrink() {
		MatrixBase m = new MatrixBase(new double[][] { { 1, 2 }, { 3, 4 } });
		// Traced through the expected matrix, add with two arguments appends a row (0) or a column
		// (1): 5 6 becomes a third row and 7 8 9 a third column.
		m.add(new double[] { 5, 6 }, 0);
		m.add(new double[] { 7, 8, 9 }, 1);
		// Positions count from 1. insertRow and insertLine put the new row or column at that
		// position, so 0 0 0 becomes the first row and the ones the fourth column. add with a
		// position puts the new one after that position, which makes the 2s the second row and the
		// 3s the third column.
		m.insertRow(new double[] { 0, 0, 0 }, 1);
		m.insertLine(new double[] { 1, 1, 1, 1 }, 4);
		m.add(new double[] { 2, 2, 2, 2 }, 1, 0);
		m.add(new double[] { 3, 3, 3, 3, 3 }, 2, 1);
		assertMatrix(new double[][] { { 0, 0, 3, 0, 1 }, { 2, 2, 3, 2, 2 }, { 1, 2, 3, 7, 1 }, { 3, 4, 3, 8, 1 },
				{ 5, 6, 3, 9, 1 } }, m);
		// Deleting row 2, column 3, row 1 and column 4, counted from 1, leaves 1 2 7 / 3 4 8 / 5 6
		// 9. Swapping rows 1 and 3 and then columns 1 and 2 gives the expected result.
		m.delRow(2);
		m.delLine(3);
		m.del(1, 0);
		m.del(4, 1);
		m.chgRow(1, 3);
		m.chgLine(1, 2);
		assertMatrix(new double[][] { { 6, 5, 9 }, { 4, 3, 8 }, { 2, 1, 7 } }, m);

		MatrixBase sized = new MatrixBase();
		sized.setLength(2);
		sized.setWide(3);
		// The value comes first, then the row and the column counted from 1, so 4 lands in the
		// third place of the second row; all other entries stay 0.
		sized.setElement(4, 2, 3);
		assertMatrix(new double[][] { { 0, 0, 0 }, { 0, 0, 4 } }, sized);
	}

	@Test
	public void forecasts() {
		// Each term is a tenth above the last, running from 10 to about 16.11. The next term would
		// be about 17.72, and the forecast is expected within 0.01 of 17.70.
		double[] growth = new double[6];
		for (int k = 0; k < growth.length; k++) {
			growth[k] = 10 * Math.pow(1.1, k);
		}
		assertEquals(17.70, Forecast.forecastGm(growth), 0.01);
		Hashtable model = Forecast.forecastGmode(growth);
		assertEquals(-0.0952, ((Double) model.get("LP")).doubleValue(), 1e-4);
		assertEquals(9.524, ((Double) model.get("CP")).doubleValue(), 1e-3);
		assertEquals(3.751, Forecast.forecastGm(new double[] { 2.87, 3.28, 3.34, 3.39, 3.68 }), 1e-3);
		// A single value is forecast as itself.
		assertEquals(4.0, Forecast.forecastGm(new double[] { 4 }), EPS);

		// The mean is 2 and DIFF is 1; the expected MIN and MAX lie three DIFFs either side of the
		// mean.
		Hashtable st = Forecast.forecastSt(new double[] { 1, 2, 3 });
		assertEquals(Double.valueOf(1), st.get("DIFF"));
		assertEquals(Double.valueOf(-1), st.get("MIN"));
		assertEquals(Double.valueOf(5), st.get("MAX"));
		// An empty series gives null from both models.
		assertNull(Forecast.forecastSt(new double[0]));
		assertNull(Forecast.forecastGmode(new double[0]));
	}

	@Test
	public void statistics() {
		double[] s = { -4, -1, -3 };
		assertEquals(-8, StatisticsLc.sum(s), EPS);
		assertEquals(-1, StatisticsLc.max(s), EPS);
		assertEquals(-4, StatisticsLc.min(s), EPS);
		// 3 and 4 give sqrt(9 + 16) = 5.
		assertEquals(5, StatisticsLc.mod(new double[] { 3, 4 }), EPS);
		// An even count averages the middle pair, (3 + 5)/2 = 4; an odd count takes the middle
		// value.
		assertEquals(4, StatisticsLc.median(new double[] { 1, 3, 5, 7 }), EPS);
		assertEquals(3, StatisticsLc.median(new double[] { 1, 3, 5 }), EPS);
		double[] z = { 1, 2, 3 };
		assertEquals(2, StatisticsLc.avg(z), EPS);
		// The squared deviations 1, 0 and 1 are divided by n - 1 = 2, giving 1; dividing by n
		// would give about 0.816.
		assertEquals(1, StatisticsLc.staDif(z), EPS);
		// Rewrites the array in place as (x - mean)/staDif, so 1 becomes (1 - 2)/1 = -1.
		StatisticsLc.staChg(z);
		assertArrayEquals(new double[] { -1, 0, 1 }, z, EPS);
		double[] empty = {};
		// Empty input gives 0 from each of these, and so does the spread of a single value, where
		// n - 1 is 0.
		for (double v : new double[] { StatisticsLc.sum(empty), StatisticsLc.max(empty), StatisticsLc.min(empty),
				StatisticsLc.mod(empty), StatisticsLc.median(empty), StatisticsLc.staDif(empty),
				StatisticsLc.staDif(new double[] { 9 }) }) {
			assertEquals(0.0, v, 0.0);
		}
	}

	/**
	 * Each sample gets an OBJECT_ID of o followed by its position, and its attribute as a
	 * BigDecimal.
	 */
	private static Vector samples(int... attributes) {
		Vector v = new Vector();
		for (int a : attributes) {
			Hashtable h = new Hashtable();
			h.put("OBJECT_ID", "o" + v.size());
			h.put("OBJECT_ATTRIBUTE", new BigDecimal(a));
			v.add(h);
		}
		return v;
	}

	/**
	 * Lists id:level pairs in the order that Cluster returns them.
	 */
	private static String levels(Vector result) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < result.size(); i++) {
			Hashtable h = (Hashtable) result.get(i);
			sb.append(h.get("OBJECT_ID")).append(':').append(h.get("OBJECT_LEVEL")).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void clusterKeepsFewSamplesApartAndGradesTheRestByAttribute() {
		// With two samples and three levels, the samples keep their input order and take levels 1
		// and 2 whatever their attributes: o0, with 5, gets level 1.
		assertEquals("o0:1 o1:2", levels(new Cluster().Classify(samples(5, 9), 3)));
		// ordered 10 9 9 7 ...: each level takes a fifth of what is left, levels 1 1 2 3 3..., and the
		// second 9 takes the level of the first
		assertEquals("o9:1 o0:1 o5:1 o1:3 o2:3 o3:3 o4:3 o6:3 o7:3 o8:3",
				levels(new Cluster().Classify(samples(9, 7, 6, 5, 4, 9, 3, 2, 1, 10), 3)));
		// The input is already in descending order, so the result keeps that order, with the
		// lowest four sharing level 7.
		assertEquals("o0:1 o1:1 o2:2 o3:3 o4:4 o5:5 o6:7 o7:7 o8:7 o9:7",
				levels(new Cluster().Classify(samples(10, 9, 8, 7, 6, 5, 4, 3, 2, 1), 7)));
	}

	@Test
	public void relationshipsMeetSupportAndBelief() {
		Vector baskets = new Vector();
		baskets.add(new Vector(Arrays.asList("a", "b")));
		baskets.add(new Vector(Arrays.asList("a", "b", "c")));
		baskets.add(new Vector(Arrays.asList("a", "c")));
		baskets.add(new Vector(Arrays.asList("b")));
		// Across four baskets, a, b and c appear in 3, 3 and 2, for supports 0.75, 0.75 and 0.5. c
		// with a is in 2 of 4 baskets and every basket with c holds a, so the belief is 1.0. a
		// with b has support 0.5 but belief 2/3, under 0.7, so it is left out, as are b to a and a
		// to c. c with b is in only one basket.
		Vector rules = RelationShipFound.getRelationShipBasket(baskets, 0.5, 0.7);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rules.size(); i++) {
			Hashtable r = (Hashtable) rules.get(i);
			sb.append(r.get("ITEM_ID_FROM")).append(r.get("ITEM_ID_TO")).append(r.get("SUS_RATE")).append('/')
					.append(r.get("BEL_RATE")).append(' ');
		}
		assertEquals("aa0.75/1.0 bb0.75/1.0 ca0.5/1.0 cc0.5/1.0 ", sb.toString());
		// Null baskets, a support above 1 or a belief below 0 each give null.
		assertNull(RelationShipFound.getRelationShipBasket(null, 0.5, 0.5));
		assertNull(RelationShipFound.getRelationShipBasket(baskets, 1.5, 0.5));
		assertNull(RelationShipFound.getRelationShipBasket(baskets, 0.5, -0.1));
	}

	@Test
	public void activationFunctions() {
		// hardlim gives 1 from 0 upward and 0 below it, and hardlims gives 1 or -1. satlin clips
		// to 0..1 and satlines to -1..1, while poslin drops negatives. logsig(0) is 0.5 and
		// tansig(0) is 0.
		assertArrayEquals(new double[] { 0, 1, -1, 1, 0, 0.5, 1, -1, 0.5, 1, 0, 3, 0.5, 0 },
				new double[] { FunctionCommon.hardlim(-2), FunctionCommon.hardlim(0), FunctionCommon.hardlims(-2),
						FunctionCommon.hardlims(0), FunctionCommon.satlin(-1), FunctionCommon.satlin(0.5),
						FunctionCommon.satlin(2), FunctionCommon.satlines(-2), FunctionCommon.satlines(0.5),
						FunctionCommon.satlines(2), FunctionCommon.poslin(-3), FunctionCommon.poslin(3),
						FunctionCommon.logsig(0), FunctionCommon.tansig(0) }, EPS);
		// tansig(1) matches tanh(1).
		assertEquals(0.7615941559557649, FunctionCommon.tansig(1), EPS);
		// purelin returns its argument unchanged, for BigDecimal and double alike.
		assertEquals(BigDecimal.ONE, FunctionCommon.purelin(BigDecimal.ONE));
		assertEquals(-2.5, FunctionCommon.purelin(-2.5), EPS);
	}
}
