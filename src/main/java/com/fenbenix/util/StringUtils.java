/*
 * Formats counts for display, maps full-width characters to ASCII, and converts between
 * comma-separated text and lists of longs or strings.
 */
package com.fenbenix.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

	public static String formatCount(long count){
		if(count<0){
			return "0";
		}else if(count<10000){
			return count+"";
		}else{
			// Counts of 10000 and up are shown in units of ten thousand with two decimals, so
			// 12345 becomes 1.2345 and prints as "1.23万". Negative counts print "0".
			double f_count=(double)count/10000;
			DecimalFormat formatDeci=new DecimalFormat("#.00");
			return  formatDeci.format(f_count)+"万";
		}
	}
	
	public static String toHalfWidth(String source) {
		if(source == null || source.length() == 0){
			return null;
		}
		char[] c = source.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The ideographic space becomes an ASCII space, and characters strictly between U+FF00
			// and U+FF5F shift down by 0xFEE0, so U+FF21 becomes 'A'. Null or empty input returns
			// null.
			if(c[i] == '　') {
				c[i] = ' ';
			} else if(c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char)(c[i] - 65248);
			}
		}
		return new String(c);
	}
	
	/**
	 * 根据分割符切割得到的数字
	 * @param str
	 * @return
	 */
	public static List<Long> splitToLongList(String str) {
		List<Long> list = new ArrayList<Long>();
		if (!TextUtils.isEmpty(str)) {
			String[] strArr = str.split(",");
			for(String s : strArr) {
				// split drops trailing empty pieces and this check skips inner ones, so "1,,2,"
				// gives [1, 2]. A non-numeric piece, or one with spaces, makes parseLong throw
				// NumberFormatException.
				if(s!=null && s.length() > 0) {
					list.add(Long.parseLong(s));
				}
			}
		}
		return list;
	}
	
	/**
	 * 将list拼接成分割符
	 * @param longList
	 * @return
	 */
	public static String joinLongs(List<Long> longList) {
		String str = "";
		if (longList != null && !longList.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for(int i=0; i<longList.size(); i++) {
				sb.append(longList.get(i));
				if(i < longList.size()-1) {
					sb.append(",");
				}
			}
			str = sb.toString();
		}
		return str;
	}
	
	/**
	 * 根据分割符切割得到的字符串
	 * @param str
	 * @return
	 */
	public static List<String> splitToStringList(String str) {
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(str)) {
			String[] strArr = str.split(",");
			// Inner empty pieces are kept, so "a,,b" gives three elements with an empty one in the
			// middle, while trailing empty pieces are dropped by split.
			list.addAll(Arrays.asList(strArr));
		}
		return list;
	}
	
	
	/**
	 * 将list拼接成分割符
	 * @param stringList
	 * @return
	 */
	public static String joinStrings(List<String> stringList) {
		String str = "";
		if (stringList != null && !stringList.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			for(int i=0; i<stringList.size(); i++) {
				sb.append(stringList.get(i));
				if(i < stringList.size()-1) {
					sb.append(",");
				}
			}
			str = sb.toString();
		}
		return str;
	}
	

}
