/*
 * Wraps android.util.Log so that every message uses one tag, this class's simple name, and is
 * prefixed with the calling class and method. The isLog flag gates every overload.
 */
package com.dravobex.kaola_exam_android.utils;

import android.util.Log;

public class LogUtility {

	private static final String TAG = LogUtility.class.getSimpleName();
	private static boolean isLog=true;

	public static void v(String msg) {
		if (isLog)
		Log.v(TAG, buildMessage(msg));
	}

	public static void v(String msg, Throwable thr) {
		if (isLog)
		Log.v(TAG, buildMessage(msg), thr);
	}

	public static void d(String msg) {
		if (isLog)
		Log.d(TAG, buildMessage(msg));
	}

	public static void d(String msg, Throwable thr) {
		if (isLog)
		Log.d(TAG, buildMessage(msg), thr);
	}

	public static void i(String msg) {
		if (isLog)
		Log.i(TAG, buildMessage(msg));
	}

	public static void i(String msg, Throwable thr) {
		if (isLog)
		Log.i(TAG, buildMessage(msg), thr);
	}

	public static void e(String msg) {
	if (isLog)
		Log.e(TAG, buildMessage(msg));

	}

	public static void w(String msg) {
		if (isLog)
		Log.w(TAG, buildMessage(msg));
	}

	public static void w(String msg, Throwable thr) {
		if (isLog)
		Log.w(TAG, buildMessage(msg), thr);
	}

	public static void w(Throwable thr) {
		if (isLog)
		Log.w(TAG, buildMessage(""), thr);
	}

	public static void e(String msg, Throwable thr) {
		if (isLog)
		Log.e(TAG, buildMessage(msg), thr);
	}

	// prefixes the message with the calling class and method
	protected static String buildMessage(String msg) {
		// Frame 0 is buildMessage, frame 1 the LogUtility method, and frame 2 its caller. A direct
		// call from elsewhere shifts this by one and names the caller's caller.
		StackTraceElement caller = new Throwable().fillInStackTrace()
				.getStackTrace()[2];

		return caller.getClassName() + "." + caller.getMethodName() + "(): "
				+ msg;
	}
}
