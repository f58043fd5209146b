/*
 * Holds a rectangular table of doubles addressed by 1-based row and column numbers, where length
 * counts rows, wide counts columns and a "line" is a column. After grow or setLength the backing
 * array can be larger than length by wide, so the counts, not the array sizes, mark the filled
 * part. Rows and columns can be read, set, swapped, appended, inserted and deleted. Most checked
 * methods print a message to standard output on bad arguments and return without changing
 * anything, rather than throwing.
 */
package org.lorvalix.util.math;

public class MatrixBase {
	/**
	 * Backing array; it may hold more rows or columns than length and wide after growing.
	 */
	private double matrix[][] = null;
	private int length = 0;
	private int wide = 0;

	/**
	 * Starts as a one-by-one matrix holding 0.0.
	 */
	public MatrixBase() {
		matrix = new double[1][1];
		matrix[0][0] = 0;
		length = 1;
		wide = 1;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later changes through either
	 * reference are shared; the column count is taken from the first row.
	 */
	public MatrixBase(double[][] data) {
		int i = data.length;
		if (i > 0) {
			double[] temp = data[0];
			int j = temp.length;
			if (j > 0) {
				this.length = i;
				this.wide = j;
				this.matrix = data;
			} else {
				System.out.println("\n The data is not normal");
				return;
			}
		} else {
			System.out.println("\n The data is not normal");
			return;
		}
	}

	/**
	 * Both sizes must be positive to allocate the array.
	 */
	public MatrixBase(int length, int wide) {
		if (length > 0 && wide > 0) {
			this.length = length;
			this.wide = wide;
			this.matrix = new double[length][wide];
			for (int i = 0; i < this.length; i++) {
				for (int j = 0; j < this.wide; j++) {
					this.matrix[i][j] = 0.0;
				}
			}
		} else {
			System.out.println("\n The parameter is not legality");
			return;
		}
	}

	public int length() {
		return this.length;
	}

	public int wide() {
		return this.wide;
	}

	/**
	 * Returns the backing array itself, which may be larger than length by wide; writes into it
	 * change this matrix.
	 */
	public double[][] getAll() {
		return this.matrix;
	}

	/**
	 * Row and column are 1-based; a value outside the backing array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public double getElement(int row, int line) {
		return this.matrix[row - 1][line - 1];
	}

	/**
	 * With type 0 this returns row `row` as the live backing array, as long as the backing row;
	 * with type 1 it returns a new array holding column `row`, one value per used row. Any other
	 * type, or row below 1, prints a message and returns null.
	 */
	public double[] getRow(int row, int type) {
		double ResultRow[] = null;
		if (row <= 0) {
			System.out.println("\n The row_id is not right");
			return null;
		}
		if (type == 0) {
			ResultRow = this.matrix[row - 1];
			return ResultRow;
		}
		if (type == 1) {
			ResultRow = new double[this.length];
			for (int i = 0; i < this.length; i++) {
				ResultRow[i] = this.matrix[i][row - 1];
			}
			return ResultRow;
		} else {
			System.out.println("\n The type is not right");
			return null;
		}
	}

	/**
	 * Returns the live backing row, not a copy, for 1 <= row <= length; otherwise it prints a
	 * message and returns null.
	 */
	public double[] getRow(int row) {
		if (row <= this.length && row >= 1) {
			double[] temp = this.matrix[row - 1];
			return temp;
		} else {
			System.out.println("\n parameter error");
			return null;
		}
	}

	/**
	 * Builds a new array from column `line` of each used row; for [[1,2],[3,4]] getLine(2) gives
	 * [2,4].
	 */
	public double[] getLine(int line) {
		if (line <= this.wide && line >= 1) {
			double[] temp = new double[this.length];
			for (int i = 0; i < this.length; i++) {
				temp[i] = this.matrix[i][line - 1];
			}
			return temp;
		} else {
			System.out.println("\n parameter error");
			return null;
		}
	}

	/**
	 * Writes only when the row is within 1..length and the column within 1..wide.
	 */
	public void setElement(double data, int row, int line) {
		if ((row >= 1) && (line >= 1) && (row <= this.length)
				&& (line <= this.wide)) {
			this.matrix[row - 1][line - 1] = data;
			return;
		} else {
			System.out.println("\n The parameter is unnormal");
			return;
		}
	}

	/**
	 * Copies data into the row element by element, so the caller's array is not kept; data must
	 * have exactly wide values.
	 */
	public void setRow(double[] data, int row) {
		if ((row >= 1) && (row <= this.length)) {
			int length = data.length;
			if (length == this.wide) {
				for (int i = 0; i < this.wide; i++) {
					this.matrix[row - 1][i] = data[i];
				}

			} else {
				System.out.println("\n the data is not normal");
				return;
			}
		} else {
			System.out.println("\n parameter error");
			return;
		}
	}

	/**
	 * Column counterpart of setRow: the parameter named row is the 1-based column number, and data
	 * needs exactly length values.
	 */
	public void setLine(double[] data, int row) {
		if ((row >= 1) && (row <= this.wide)) {
			int length = data.length;
			if (length == this.length) {
				for (int i = 0; i < this.length; i++) {
					this.matrix[i][row - 1] = data[i];
				}

			} else {
				System.out.println("\n the data is not normal");
				return;
			}
		} else {
			System.out.println("\n parameter error");
			return;
		}
	}

	/**
	 * The backing array grows only when the new count exceeds it; shrinking just lowers the count,
	 * so hidden rows keep their values and show again if the count is raised within the old size.
	 */
	public void setLength(int length) {
		if (length <= 0) {
			System.out.println("\n The parameter is legality");
			return;
		}
		if (length > this.matrix.length)
			grow(length, this.wide);
		this.length = length;
	}

	/**
	 * The same as setLength for columns, measured against the width of the first backing row.
	 */
	public void setWide(int wide) {
		if (wide <= 0) {
			System.out.println("\n The wide is not legality");
			return;
		}
		if (wide > this.matrix[0].length)
			grow(this.length, wide);
		this.wide = wide;
	}

	/**
	 * Appends data as a new last row (type 0, needs wide values) or a new last column (type 1,
	 * needs length values). grow runs first so that index this.length, the old count, exists; the
	 * count is raised only after the copy.
	 */
	public void add(double[] data, int type) {
		if (type == 0) {
			int i = data.length;
			if (i == this.wide) {
				grow(this.length + 1, this.wide);
				for (int j = 0; j < i; j++) {
					this.matrix[this.length][j] = data[j];
				}

				this.length += 1;
				return;
			} else {
				System.out.println("\n The data is not legality or the type is not right");

				return;
			}
		} else if (type == 1) {
			int i = data.length;
			if (i == this.length) {
				grow(this.length, this.wide + 1);
				for (int j = 0; j < i; j++) {
					this.matrix[j][this.wide] = data[j];
				}

				this.wide += 1;
				return;
			} else {
				System.out.println("\n The data is not legality or the type is not right");

				return;
			}
		} else {
			System.out.println("\n The type is not in 0 or 1");

			return;
		}
	}

	/**
	 * Inserts after the 1-based position row, not at it. For example, with 3 rows and row 1 it
	 * grows to 4, copies index 2 to 3 and 1 to 2, then writes data at index 1, so data becomes the
	 * second row; row 0 puts it first. Type 1 does the same for columns.
	 */
	public void add(double[] data, int row, int type) {
		int i = data.length;
		if (type == 0) {
			if (i == this.wide) {
				if (row <= this.length) {
					grow(this.length + 1, this.wide);
					// Works from the bottom up so each row is copied before it is overwritten.
					for (int j = this.length + 1; j > row + 1; j--) {
						for (int k = 0; k < this.wide; k++) {
							this.matrix[(j - 1)][k] = this.matrix[(j - 2)][k];
						}

					}

					for (int k = 0; k < this.wide; k++) {
						this.matrix[row][k] = data[k];
					}
					this.length += 1;
					return;
				} else {
					System.out.println("\n The row parameter want to insert is not satisfy the matrix");

					return;
				}
			} else {
				System.out.println("\n The data is not normal");

				return;
			}

		} else if (type == 1) {
			if (i == this.length) {
				if (row <= this.wide) {
					grow(this.length, this.wide + 1);
					for (int j = this.wide + 1; j > row + 1; j--) {
						for (int k = 0; k < this.length; k++) {
							this.matrix[k][(j - 1)] = this.matrix[k][(j - 2)];
						}
					}

					for (int k = 0; k < this.length; k++) {
						this.matrix[k][row] = data[k];
					}
					this.wide += 1;
					return;
				} else {
					System.out.println("\n The data is not normail");

					return;
				}
			} else {
				System.out.println("\n The data is not normal");

				return;
			}
		} else {
			System.out.println("\n The type is not in 1 and 2");

			return;
		}
	}

	/**
	 * Removes a 1-based row (type 0) or column (type 1) by building an array one smaller. Entries
	 * before the removed one keep their place and entries after it move one place earlier.
	 */
	public void del(int row, int type) {
		if (type == 0) {
			if (row <= this.length) {
				// The old array is kept because the copy loops read from it after the field is
				// replaced.
				double[][] temp = this.matrix;
				this.matrix = new double[this.length - 1][this.wide];
				for (int i = 1; i < row; i++) {
					for (int j = 0; j < this.wide; j++) {
						this.matrix[(i - 1)][j] = temp[(i - 1)][j];
					}

				}

				for (int i = row; i < this.length; i++) {
					for (int j = 0; j < this.wide; j++) {
						this.matrix[(i - 1)][j] = temp[i][j];
					}
				}
				this.length -= 1;
				return;
			}

			System.out.println("\n The row is too big");

			return;
		} else if (type == 1) {
			if (row <= this.wide) {
				double[][] temp = this.matrix;
				this.matrix = new double[this.length][this.wide - 1];
				for (int i = 1; i < row; i++) {
					for (int j = 0; j < this.length; j++) {
						this.matrix[j][(i - 1)] = temp[j][(i - 1)];
					}

				}

				for (int i = row; i < this.wide; i++) {
					for (int j = 0; j < this.length; j++) {
						this.matrix[j][(i - 1)] = temp[j][i];
					}
				}
				this.wide -= 1;
				return;
			}

			System.out.println("\n The row is too big");

			return;
		} else {
			System.out.println("\n The type is not in 1,2");

			return;
		}
	}

	/**
	 * Swaps two 1-based rows; the first is cloned because its cells are overwritten before their
	 * values are written into the other row.
	 */
	public void chgRow(int chgfrom, int chgto) {
		double[] temp = null;
		if ((chgfrom <= this.length) && (chgto <= this.length)) {
			temp = this.matrix[(chgfrom - 1)].clone();
			for (int i = 0; i < this.wide; i++) {
				this.matrix[(chgfrom - 1)][i] = this.matrix[(chgto - 1)][i];
				this.matrix[(chgto - 1)][i] = temp[i];
			}
		} else {
			System.out.println("\n parameter error");
			return;
		}
	}

	/**
	 * Swaps two columns cell by cell through a scalar temporary; both indices must be in 1..wide.
	 */
	public void chgLine(int chgfrom, int chgto) {
		if ((chgfrom <= this.wide) && (chgto <= this.wide)
				&& (chgfrom >= 1) && (chgto >= 1)) {
			for (int i = 0; i < this.length; i++) {
				double temp = this.matrix[i][(chgfrom - 1)];
				this.matrix[i][(chgfrom - 1)] = this.matrix[i][(chgto - 1)];
				this.matrix[i][(chgto - 1)] = temp;
			}
		} else {
			System.out.println("\n parameter error");
			return;
		}
	}

	/**
	 * Same removal as del with type 0, but a row below 1 is also rejected.
	 */
	public void delRow(int row) {
		if ((row >= 1) && (row <= this.length)) {
			double[][] temp = this.matrix;
			this.matrix = new double[this.length - 1][this.wide];
			for (int i = 1; i < row; i++) {
				for (int j = 0; j < this.wide; j++) {
					this.matrix[(i - 1)][j] = temp[(i - 1)][j];
				}

			}

			for (int i = row; i < this.length; i++) {
				for (int j = 0; j < this.wide; j++) {
					this.matrix[(i - 1)][j] = temp[i][j];
				}
			}
			this.length -= 1;
			return;
		}

		System.out.println("\n parameter error");

		return;
	}

	/**
	 * Removes 1-based column `row`, like del with type 1, and also rejects values below 1.
	 */
	public void delLine(int row) {
		if ((row <= this.wide) && (row >= 1)) {
			double[][] temp = this.matrix;
			this.matrix = new double[this.length][this.wide - 1];
			for (int i = 1; i < row; i++) {
				for (int j = 0; j < this.length; j++) {
					this.matrix[j][(i - 1)] = temp[j][(i - 1)];
				}

			}

			for (int i = row; i < this.wide; i++) {
				for (int j = 0; j < this.length; j++) {
					this.matrix[j][(i - 1)] = temp[j][i];
				}
			}
			this.wide -= 1;
			return;
		}

		System.out.println("\n parameter error");

		return;
	}

	/**
	 * Inserts data so that it becomes 1-based row `row`; row equal to length+1 appends. For
	 * example, with 3 rows and row 2 it grows to 4, moves index 2 to 3 and 1 to 2, then writes
	 * data at index 1.
	 */
	public void insertRow(double[] data, int row) {
		int i = data.length;
		if (i == this.wide) {
			if (row <= this.length + 1) {
				grow(this.length + 1, this.wide);
				for (int j = this.length + 1; j > row; j--) {
					for (int k = 0; k < this.wide; k++) {
						this.matrix[(j - 1)][k] = this.matrix[(j - 2)][k];
					}
				}
				for (int k = 0; k < this.wide; k++) {
					this.matrix[(row - 1)][k] = data[k];
				}
				this.length += 1;
				return;
			} else {
				System.out.println("\n The row parameter want to insert is not satisfy the matrix");

				return;
			}
		} else {
			System.out.println("\n The data is not normal");

			return;
		}
	}

	/**
	 * Column version of insertRow: data needs length values and becomes 1-based column `row`, with
	 * later columns shifted right.
	 */
	public void insertLine(double[] data, int row) {
		int i = data.length;
		if (i == this.length) {
			if (row <= this.wide + 1) {
				grow(this.length, this.wide + 1);
				for (int j = this.wide + 1; j > row; j--) {
					for (int k = 0; k < this.length; k++) {
						this.matrix[k][(j - 1)] = this.matrix[k][(j - 2)];
					}

				}

				for (int k = 0; k < this.length; k++) {
					this.matrix[k][(row - 1)] = data[k];
				}
				this.wide += 1;
				return;
			} else {
				System.out.println("\n row is too big");

				return;
			}
		} else {
			System.out.println("\n parameter error");

			return;
		}
	}

	// makes room for more rows or columns; length and wide still give the filled part
	private void grow(int rows, int lines) {
		double[][] temp = new double[rows][lines];
		// Only the used length by wide block is carried over; the other cells of the new array
		// keep Java's default of 0.0.
		for (int i = 0; i < this.length; i++) {
			System.arraycopy(this.matrix[i], 0, temp[i], 0, this.wide);
		}
		this.matrix = temp;
	}
}
