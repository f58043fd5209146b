/*
 * Static operations on MatrixBase values: element-wise sum and difference, product, transpose,
 * inverse and determinant. Each reads its inputs through the 1-based getElement and writes into
 * new matrices; inverse and determinant work on a private copy, so no input is modified. Shape
 * mismatches return null, most of them after printing a message.
 */
package org.lorvalix.util.math;

import java.math.BigDecimal;

public class MatrixLc {
	private MatrixLc() {
	}

	/**
	 * Both matrices must have the same numbers of rows and columns; each result cell is the sum of
	 * the two cells at the same place.
	 */
	public static MatrixBase matrixAdd(MatrixBase matrix1, MatrixBase matrix2) {
		MatrixBase ResultAdd = null;

		int length1 = matrix1.length();

		int wide1 = matrix1.wide();

		int length2 = matrix2.length();

		int wide2 = matrix2.wide();
		if ((length1 == length2) && (wide1 == wide2)) {
			ResultAdd = new MatrixBase(length1, wide1);
			for (int i = 1; i <= length1; i++) {
				for (int j = 1; j <= wide1; j++) {
					double temp = matrix1.getElement(i, j)+ matrix2.getElement(i, j);
					ResultAdd.setElement(temp, i, j);
				}
			}

			ResultAdd.setLength(length1);

			ResultAdd.setWide(wide1);

			return ResultAdd;
		}

		System.out.println("\n The compute is not legality");

		return null;
	}

	public static MatrixBase matrixSub(MatrixBase matrix1, MatrixBase matrix2) {
		MatrixBase ResultSub = null;

		int length1 = matrix1.length();

		int wide1 = matrix1.wide();

		int length2 = matrix2.length();

		int wide2 = matrix2.wide();
		if ((length1 == length2) && (wide1 == wide2)) {
			ResultSub = new MatrixBase(length1, wide1);
			for (int i = 1; i <= length1; i++) {
				for (int j = 1; j <= wide1; j++) {
					double temp = matrix1.getElement(i, j)
							- matrix2.getElement(i, j);
					ResultSub.setElement(temp, i, j);
				}
			}

			ResultSub.setLength(length1);

			ResultSub.setWide(wide1);

			return ResultSub;
		}

		System.out.println("\n The compute is not legality");

		return null;
	}

	/**
	 * Needs matrix1's column count to equal matrix2's row count. Cell (i,j) is the sum of
	 * matrix1(i,k)*matrix2(k,j) over k, so a 2x3 times a 3x2 gives a 2x2.
	 */
	public static MatrixBase matrixMul(MatrixBase matrix1, MatrixBase matrix2) {
		MatrixBase ResultMul = null;

		int length1 = matrix1.length();

		int wide1 = matrix1.wide();

		int length2 = matrix2.length();

		int wide2 = matrix2.wide();
		if ((length1 <= 0) || (length2 <= 0) || (wide1 <= 0) || (wide2 <= 0)
				|| (wide1 != length2)) {
			System.out.println("\n The compute is not legality");

			return null;
		}

		ResultMul = new MatrixBase(length1, wide2);
		for (int i = 1; i <= length1; i++) {
			for (int j = 1; j <= wide2; j++) {
				double temp = 0.0;
				for (int k = 1; k <= wide1; k++) {
					temp += matrix1.getElement(i, k)
							* matrix2.getElement(k, j);
				}
				ResultMul.setElement(temp, i, j);
			}
		}
		return ResultMul;
	}

	/**
	 * Builds a wid by len matrix whose cell (i,j) comes from cell (j,i), so a 2x3 input gives a
	 * 3x2 result.
	 */
	public static MatrixBase matrixTurn(MatrixBase matrix1) {
		MatrixBase ResultTurn = null;

		int len = matrix1.length();

		int wid = matrix1.wide();
		if ((len <= 0) || (wid <= 0)) {
			System.out.println("\n The matrix is not legality");

			return null;
		}

		ResultTurn = new MatrixBase(wid, len);

		ResultTurn.setLength(wid);

		ResultTurn.setWide(len);
		for (int i = 1; i <= wid; i++) {
			for (int j = 1; j <= len; j++) {
				double temp = matrix1.getElement(j, i);
				ResultTurn.setElement(temp, i, j);
			}
		}
		return ResultTurn;
	}

	/**
	 * Gauss-Jordan inversion with full pivoting. tempI starts as the identity and gets every row
	 * operation made on the working copy; once the copy is the identity, tempI holds the inverse
	 * up to the column swaps logged in record. Returns null for non-square input, or when the
	 * remaining block is all zero, meaning the matrix is singular.
	 */
	public static MatrixBase matrixRev(MatrixBase matrix1) {
		int len = matrix1.length();

		int wid = matrix1.wide();
		MatrixBase init = null;
		if ((len != wid) || (len <= 0) || (wid <= 0)) {
			return init;
		}

		MatrixBase MatrixResult = copy(matrix1);
		MatrixResult.setLength(len);

		MatrixResult.setWide(wid);

		// record keeps track of the column swaps made while pivoting: column k holds the original
		// column record[k], so row k of the result belongs to row record[k] of the inverse
		int[] record = new int[len + 1];
		MatrixBase tempI = new MatrixBase(len, wid);
		for (int i = 1; i <= len; i++) {
			tempI.setElement(1.0, i, i);
			record[i] = i;
		}
		for (int k = 1; k <= len; k++) {
			double max = 0.0;
			int col = k;
			int row = k;
			// Searches the whole lower-right block for the entry of largest magnitude, which keeps
			// the division steps well scaled.
			for (int i = k; i <= len; i++) {
				for (int j = k; j <= len; j++) {
					double temp = Math.abs(MatrixResult
							.getElement(i, j));
					if (max < temp) {
						max = temp;
						row = i;
						col = j;
					}
				}
			}

			if (max == 0.0) {
				return init;
			}

			// Row swaps go to both matrices. Column swaps only reorder the unknowns, so they are
			// applied to the working copy alone and logged in record.
			if (row != k) {
				MatrixResult.chgRow(row, k);
				tempI.chgRow(row, k);
			}
			if (col != k) {
				MatrixResult.chgLine(col, k);
			}
			int change = record[col];
			record[col] = record[k];
			record[k] = change;
			double pivot = MatrixResult.getElement(k, k);
			// Divides the pivot row by the pivot in both matrices so that the pivot becomes 1;
			// pivot is read before the loop because the loop overwrites cell (k,k).
			for (int i = 1; i <= len; i++) {
				double temp = MatrixResult.getElement(k, i);
				temp /= pivot;
				MatrixResult.setElement(temp, k, i);
				temp = tempI.getElement(k, i);
				temp /= pivot;
				tempI.setElement(temp, k, i);
			}

			// Subtracts a multiple of the pivot row from every other row, both above and below, so
			// column k becomes zero except at the pivot; factor is read first because the inner
			// loop changes cell (i,k).
			for (int i = 1; i <= len; i++) {
				if (i == k) {
					continue;
				}
				double factor = MatrixResult.getElement(i, k);
				for (int j = 1; j <= len; j++) {
					double temp = MatrixResult.getElement(i, j)
							- factor * MatrixResult.getElement(k, j);
					MatrixResult.setElement(temp, i, j);
					temp = tempI.getElement(i, j)
							- factor * tempI.getElement(k, j);

					tempI.setElement(temp, i, j);
				}
			}
		}

		// Writes row i of tempI to row record[i] of the result, which undoes the column swaps;
		// MatrixResult is reused as the output.
		for (int i = 1; i <= len; i++) {
			for (int j = 1; j <= len; j++) {
				double temp = tempI.getElement(i, j);
				MatrixResult.setElement(temp, record[i], j);
			}
		}

		return MatrixResult;
	}

	/**
	 * Computes the determinant by Gaussian elimination with full pivoting: each pivot is saved in
	 * max, its row is divided by it, and the block below is updated; the result is sign times the
	 * product of the pivots. For [[2,0],[0,3]] the first pivot 3 needs a row swap and a column
	 * swap, which leaves sign at 1, and the second pivot is 2, giving 6. A zero remaining block
	 * gives 0, and non-square input returns null.
	 */
	public static BigDecimal matrixMod(MatrixBase matrix1) {
		MatrixBase temp = copy(matrix1);

		BigDecimal Result = null;

		// each row or column swap turns the determinant's sign
		int sign = 1;

		int len = matrix1.length();

		int wid = matrix1.wide();
		if ((len != wid) | (len < 1) | (wid < 1)) {
			System.out.println("\n The matrix is not legality");

			return Result;
		}

		BigDecimal[] max = new BigDecimal[len + 1];
		BigDecimal tempmax = null;
		for (int k = 1; k <= len; k++) {
			tempmax = new BigDecimal(0);
			BigDecimal temptemp = null;
			int col = k;
			int row = k;
			for (int i = k; i <= len; i++) {
				for (int j = k; j <= len; j++) {
					// The double converts to BigDecimal exactly, so the comparison follows the
					// double magnitudes.
					temptemp = new BigDecimal(Math.abs(temp.getElement(i, j)));
					if (tempmax.compareTo(temptemp) < 0) {
						tempmax = temptemp;
						row = i;
						col = j;
					}
				}
			}

			if (tempmax.signum() == 0) {
				Result = new BigDecimal(0);
				return Result;
			}

			if (row != k) {
				temp.chgRow(row, k);
				sign = -sign;
			}
			if (col != k) {
				temp.chgLine(col, k);
				sign = -sign;
			}

			max[k] = new BigDecimal(temp.getElement(k, k));
			for (int j = k + 1; j <= len; j++) {
				double changeline = temp.getElement(k, j);

				changeline /= temp.getElement(k, k);

				temp.setElement(changeline, k, j);
			}

			for (int j = k + 1; j <= len; j++) {
				for (int i = k + 1; i <= len; i++) {
					double changeline = temp.getElement(i, j)
							- temp.getElement(i, k) * temp.getElement(k, j);

					temp.setElement(changeline, i, j);
				}
			}

			for (int i = k + 1; i <= len; i++) {
				temp.setElement(0.0, i, k);
			}

			temp.setElement(1.0, k, k);
		}

		// The pivots are multiplied in BigDecimal, so this product does not round, although the
		// pivots themselves come from double arithmetic.
		Result = new BigDecimal(sign);
		for (int i = 1; i <= len; i++) {
			Result = Result.multiply(max[i]);
		}

		return Result;
	}

	/**
	 * Copies cell by cell into a new matrix sized from the counts, so the copy's backing array is
	 * exactly length by wide.
	 */
	private static MatrixBase copy(MatrixBase matrix1) {
		MatrixBase result = new MatrixBase(matrix1.length(), matrix1.wide());
		for (int i = 1; i <= matrix1.length(); i++) {
			for (int j = 1; j <= matrix1.wide(); j++) {
				result.setElement(matrix1.getElement(i, j), i, j);
			}
		}
		return result;
	}
}
