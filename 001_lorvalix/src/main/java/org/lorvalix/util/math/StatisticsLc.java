/*
 * Static helpers that reduce a double array to one statistic (sum, mean, largest, smallest, vector
 * length, median, sample standard deviation) or standardize the array in place. Each method reads
 * the array length first, so a null array throws NullPointerException. Most methods print a notice
 * to standard output and return 0.0 on an empty array instead of throwing. The standardizing
 * method builds on the mean and standard deviation methods.
 */
package org.lorvalix.util.math;

/**
 * <p>
 * Description:统计函数类
 * </p>
 */

public class StatisticsLc {

	/**
	 * Private so the class is only used through its static methods.
	 */
	private StatisticsLc() {
	}

	/**
	 * 统计函数-求和该函数用于计算数组sample 中各元素之和，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */
	static public double sum(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		if (len > 0) {

			for (int i = 0; i < len; i++) {

				result = result + sample[i];

			}
		} else {

			System.out.print("\n The sample is not normal");

		}

		return result;

	}

	/**
	 * 统计函数-求平均值 该函数用于计算数组sample 中各元素的平均值，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */

	static public double avg(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		if (len > 0) {

			for (int i = 0; i < len; i++) {
				result = result + sample[i];

			}

		} else {
			System.out.print("\n The sample is not normal");
		}

		return result / len;
	}

	/**
	 * 统计函数-求最大值 该函数用于计算数组sample中的最大值，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */
	static public double max(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		if (len > 0) {

			// Seeding with the first element rather than 0.0 keeps the result right when every
			// value is negative, which is also why the loop starts at index 1.
			result = sample[0];

			for (int i = 1; i < len; i++) {

				if (sample[i] > result) {
					result = sample[i];

				}
			}

		} else {
			System.out.println("\n The sample is not normal");

		}
		return result;
	}

	/**
	 * 统计函数-求最小值 该函数用于计算数组sample中的最小值，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */
	static public double min(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		if (len > 0) {

			result = sample[0];

			for (int i = 1; i < len; i++) {

				if (sample[i] < result) {

					result = sample[i];
				}
			}
		} else {
			System.out.println("\n The sample is not normal");
		}
		return result;
	}

	/**
	 * 统计函数-数列的模（向量的模） 该函数用于计算数组sample构成的向量的模，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */
	static public double mod(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		double temp = 0.0;

		if (len > 0) {

			for (int i = 0; i < len; i++) {

				temp = temp + sample[i] * sample[i];

			}

			// Square root of the sum of squares: for {3, 4}, 9 + 16 = 25, giving 5.
			result = Math.sqrt(temp);

		} else {

			System.out.println("\n The sample is not normal");

		}
		return result;

	}

	/***************************************************************************
	 * 统计函数-中位数 该函数用于计算数组sample中的中位数，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */
	static public double median(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		if (len <= 0) {

			System.out.println("\n The sample is not normal");

		} else {

			// The middle positions are read as given and never sorted, so the array must already
			// be ordered. For {1, 3, 5, 7} the result is (3 + 5) / 2 = 4, and for {1, 3, 5} it is
			// sample[1] = 3.
			if (len % 2 == 0) {

				result = (sample[len / 2 - 1] + sample[len / 2]) / 2;

			}

			else if (len % 2 != 0) {

				result = sample[len / 2];

			}
		}

		return result;

	}

	/**
	 * 统计函数-标准差 该函数用于计算数组sample中的标准差，并以double类型返回
	 * 
	 * @param sample
	 * @return
	 */
	static public double staDif(double[] sample) {

		int len = sample.length;

		double result = 0.0;

		if (len <= 0) {

			System.out.println("\n The sample is not normal");

		} else if (len == 1) {

			System.out.println("\n Ths sample is too sample");
		} else {

			double temp = 0.0;

			double sum = sum(sample);

			for (int i = 0; i < len; i++) {
				temp = temp + sample[i] * sample[i];

			}

			// Sample variance from running sums, (sum of squares - sum * sum / n) / (n - 1). For
			// {1, 2, 3}: (14 - 36 / 3) / 2 = 1, so the deviation is 1.
			double dfference = (temp - sum * sum / len) / (len - 1);

			result = Math.sqrt(dfference);
		}
		return result;

	}

	/**
	 * 统计函数-标准化 该函数用于计算数组sample中的数据归一化
	 * 
	 * @param sample
	 */
	static public void staChg(double[] sample) {

		int len = sample.length;

		if (len > 0) {

			double avg_sample = avg(sample);

			double dif_sample = staDif(sample);

			for (int i = 0; i < sample.length; i++) {

				// Overwrites the caller's array with z-scores. For {1, 2, 3}, the mean is 2 and
				// the deviation is 1, giving {-1, 0, 1}; equal values, with no deviation, give 0.
				sample[i] = dif_sample == 0 ? 0.0 : (sample[i] - avg_sample) / dif_sample;

			}
		} else {
			System.out.print("\n The sample is not normal!");
		}

	}

}
