package com.fenbenix.util.wavetable;

/**
 * 实数序列的离散傅里叶变换。结果按 r0, re1, im1, re2, im2 ... 的顺序放回原数组
 * (长度为偶数时最后一项是 n/2 处的实部)。
 */
public class WaveTableBase {

	/**
	 * 预先算好 cos/sin 表,放在 table 的前 2 * n 项
	 */
	protected void initTable(int n, double[] table) {
		// table must hold at least 2 * n values: cos in the first n, sin in the next n.
		for (int i = 0; i < n; i++) {
			table[i] = Math.cos(2 * Math.PI * i / n);
			table[n + i] = Math.sin(2 * Math.PI * i / n);
		}
	}

	/**
	 * 正向变换,结果写回 data
	 */
	protected void transform(int n, double[] data, double[] table) {
		double[] result = new double[n];
		for (int k = 0; k <= n / 2; k++) {
			double re = 0, im = 0;
			for (int i = 0; i < n; i++) {
				// i * k is taken as long and reduced mod n, so the table index stays in range
				// without overflow.
				int j = (int) ((long) i * k % n);
				re += data[i] * table[j];
				im -= data[i] * table[n + j];
			}
			if (k == 0) {
				result[0] = re;
			} else if (2 * k - 1 < n) {
				result[2 * k - 1] = re;
				if (2 * k < n) {
					result[2 * k] = im;
				}
			}
		}
		// A scratch array is needed because data is read again for every k.
		System.arraycopy(result, 0, data, 0, n);
	}
}
