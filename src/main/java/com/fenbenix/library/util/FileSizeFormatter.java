package com.fenbenix.library.util;

/**
 * 文件单位大小转换工具
 */
public class FileSizeFormatter {

	/**
	 * 此函数接受字节数作为长整数 (long) 参数，并返回该字节数的人类可读版本 (String)。SI 参数可以选择 SI 单位和二进制单位。
	 * @param bytes 字节数大小
	 * @param si  是否是SI单位
	 * @return 人类可以辨识文件大小
	 */
	public static String formatFileSize(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) return bytes + "B";
		// exp is the largest power of unit not exceeding bytes; 1536 with si false gives exp 1 and
		// "1.5K".
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		// exp at most 6 fits the six prefixes since a long stays below 1024 to the seventh.
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
		return String.format("%.1f%s", bytes / Math.pow(unit, exp), pre);
	}

	public static String formatSize(double bytes, boolean si) {
		return formatFileSize((long) bytes, si);
	}

}
