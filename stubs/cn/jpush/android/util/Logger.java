// Stand-in for the push SDK's logger: tagged calls go to android.util.Log; the SDK stripped the
// text of the others, which log nothing.
package cn.jpush.android.util;

import android.util.Log;

public final class Logger {
	public static void begin() {
	}

	public static void trace() {
	}

	public static void verbose() {
	}

	public static void debug() {
	}

	public static void info() {
	}

	public static void warn() {
	}

	public static void error() {
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void infoWithCause(String tag, String msg, Throwable cause) {
		Log.i(tag, msg, cause);
	}

	public static void warnWithTag(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void warn(String tag, String msg, Throwable cause) {
		Log.w(tag, msg, cause);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	// CellInfoCollector: a caught throwable (its text stripped like the others')
	public static void logThrowable() {
	}

	// DownloadService: a caught exception (its text stripped like the others')
	public static void exception() {
	}
}
