/*
 * Checks strings against Chinese phone number patterns and masks the middle digits of a number.
 * isPhoneNumber splits a string holding one or more numbers and tests each part against the
 * landline and carrier regexes. Every check first rejects null or blank input, then runs its
 * pattern through matches.
 */
package com.fenbenix.library.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共工具类
 */
public class CommonUtil {

	/**
	 * 是否是电话号码（可用逗号、顿号或空格分隔多个）
	 * @param phone 手机号
	 * @return true is phone number, false otherwise
	 */
	public static boolean isPhoneNumber(String phone) {
		boolean result = false;
		if (phone != null && !phone.trim().equals("")) {

			int iLocationSignDH = phone.indexOf(",");
			int iLocationSignDHShort = phone.indexOf("、");
			// The space is searched in the trimmed string, so leading or trailing spaces alone do
			// not select the multi-number path.
			int iLocationSignSpace = phone.trim().indexOf(" ");

			if (iLocationSignDH != -1 || iLocationSignDHShort != -1 || iLocationSignSpace != -1) {

				if (iLocationSignDHShort != -1) {
					phone = phone.replaceAll("、", ",");
				}
				if (iLocationSignSpace != -1) {
					// Spaces around commas collapse first, then any remaining space becomes a
					// separator; e.g. "13312345678、 (010)12345678" becomes
					// "13312345678,(010)12345678" and both parts pass.
					phone = phone.replaceAll(" *, *", ",").replaceAll(" ", ",");
				}

				// split drops trailing empty parts but keeps inner ones, so "a,,b" yields an empty
				// item that fails every check and makes the result false.
				String[] array = phone.split(",");
				result = true;
				for (String item : array) {
					item = item.trim();
					// Parts here are not tested with isMobileNumber, so "17012345678" passes alone
					// but fails inside a list.
					if (isLandlineNumber(item) || isTelecomNumber(item) || isUnicomNumber(item) || isChinaMobileNumber(item)) {
						result = true;
					} else {
						result = false;
						break;
					}
				}
			} else {
				phone = phone.trim();
				if (isLandlineNumber(phone) || isTelecomNumber(phone) || isUnicomNumber(phone) || isChinaMobileNumber(phone) || isMobileNumber(phone)) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * 手机号是否是电信号码
	 * @param phoneNumber 电话号码
	 * @return true is telecom number, false otherwise
	 */
	public static boolean isTelecomNumber(String phoneNumber) {
		if (phoneNumber != null && !phoneNumber.trim().equals("")) {
			String telecomRegex = "(^1(33|49|53|73|77|8[019])\\d{8}$)|(^1700\\d{7}$)";
			if (matches(telecomRegex, phoneNumber)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 手机号是否是联通号码
	 * @param phoneNumber 电话号码
	 * @return true is unicom number, false otherwise
	 */
	public static boolean isUnicomNumber(String phoneNumber) {
		if (phoneNumber != null && !phoneNumber.trim().equals("")) {
			String unicomRegex = "(^1(3[0-2]|4[5]|5[56]|7[156]|8[56])\\d{8}$)|(^1709\\d{7}$)";
			if (matches(unicomRegex, phoneNumber)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 手机号是否是移动号码
	 * @param phoneNumber 电话号码
	 * @return true is china mobile number, false otherwise
	 */
	public static boolean isChinaMobileNumber(String phoneNumber) {
		if (phoneNumber != null && !phoneNumber.trim().equals("")) {
			String chinaMobileRegex = "(^1(3[4-9]|4[7]|5[0-27-9]|7[28]|8[2-478])\\d{8}$)|(^1705\\d{7}$)";
			if (matches(chinaMobileRegex, phoneNumber)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 手机号是否是手机号码
	 * @param phoneNumber 电话号码
	 * @return true is mobile number, false otherwise
	 */
	public static boolean isMobileNumber(String phoneNumber) {
		if (phoneNumber != null && !phoneNumber.trim().equals("")) {
			String mobileNumberRegex = "(^1(3[0-9]|4[579]|5[0-9]|7[0-35-8]|8[0-9])\\d{8}$)";
			if (matches(mobileNumberRegex, phoneNumber)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * 电话号码中间四位用*代替
	 * @param phone 电话号码
	 * @return 中间四位用*代替
	 */
	public static String maskPhoneNumber(String phone) {
		if (null == phone) {
			return "";
		} else {
			StringBuffer sb = new StringBuffer();
			// Keeps the first 3 characters and everything from index 7, so "13812345678" becomes
			// "138****5678"; input shorter than 7 characters throws
			// StringIndexOutOfBoundsException.
			sb.append(phone.substring(0, 3));
			sb.append("****");
			sb.append(phone.substring(7, phone.length()));
			return sb.toString();
		}
	}

	private static boolean isLandlineNumber(String number) {
		if (number != null && !number.trim().equals("")) {
			// Accepts an optional area code in parentheses or followed by a dash, then 7 or 8
			// digits, then an optional dash extension of up to 4 digits, e.g. "0755-1234567-12".
			String landlineNumberRegex = "^(\\(\\d{3,4}\\)|\\d{3,4}-)?\\d{7,8}(-\\d{1,4})?$";
			return matches(landlineNumberRegex, number);
		} else {
			return false;
		}
	}

	/**
	 * Compiles the pattern on every call; find is used, so only the ^ and $ anchors in each regex
	 * force a whole-string match.
	 */
	private static boolean matches(String pattern, String input) {
		Pattern p = Pattern.compile(pattern);
		Matcher m1 = p.matcher(input);
		return m1.find();
	}
}
