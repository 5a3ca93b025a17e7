package com.fenbenix.library.nativelibs;

/**
 * 计算整数二进制表示中最高位1前面0的个数
 */
public class LeadZeros {

	/**
	 * @return 前导0的个数，0 时为 32
	 */
	public static int cntLeadZeros(int value) {
		// For example, 1 gives 31, and any negative value gives 0.
		return Integer.numberOfLeadingZeros(value);
	}
}
