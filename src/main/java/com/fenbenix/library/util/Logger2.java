/*
 * Static debug logger writing to Android Log under a shared tag, off until setEnabled or configure
 * turns it on. Every public method checks the flag, then resolveTag and buildMessage read the call
 * stack to prefix the message with the caller's file, line and method.
 */
package com.fenbenix.library.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志打印
 */
public class Logger2 {

	private static String tag = "fenbenix";
	private static boolean enabled = false;

	/**
	 * Keeps the current tag and changes only the flag.
	 */
	public static void setEnabled(boolean enabled){
		configure(Logger2.tag, enabled);
	}

	public static void configure(String tag, boolean enabled){
		Logger2.tag = tag;
		Logger2.enabled = enabled;
	}

	public static void debug(String format, Object... args){
		if (Logger2.isEnabled()){
			Log.d(Logger2.resolveTag(), Logger2.buildMessage(format, args));
		}
	}

	public static void error(String format, Object... args){
		if (Logger2.isEnabled()){
			Log.e(Logger2.resolveTag(), Logger2.buildMessage(format, args));
		}
	}

	public static void d(String msg){
		if (Logger2.isEnabled()){
			Log.d(Logger2.resolveTag(), Logger2.buildMessage(msg));
		}
	}

	public static void info(String format, Object... args){
		if (Logger2.isEnabled()){
			Log.i(Logger2.resolveTag(), Logger2.buildMessage(format, args));
		}
	}

	public static void log(String format, Object... args){
		if (Logger2.isEnabled()){
			Log.d(Logger2.resolveTag(), Logger2.buildMessage(format, args));
		}
	}

	private static String resolveTag(){
		String tag = Logger2.tag;
		if (!TextUtils.isEmpty(tag)){
			return tag;
		}
		// Index 2 skips this method and the public logging method, landing on their caller; an
		// empty or null tag falls back to that caller's file name.
		StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
		return stackTrace[2].getFileName();
	}

	private static String buildMessage(String format, Object... args){
		// Without args the text is logged as given, so d never interprets % signs; with args a bad
		// format throws from String.format.
		String msg = (args.length > 0) ? String.format(format, args) : format;
		StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
		StringBuilder builder = new StringBuilder();
		builder.append("(")
		       .append(stackTrace[2].getFileName())
		       .append(":")
		       .append(stackTrace[2].getLineNumber())
		       .append(").")
		       .append(stackTrace[2].getMethodName())
		       .append("():")
		       .append(msg);
		return builder.toString();
	}

	private static boolean isEnabled(){
		return enabled;
	}
}
