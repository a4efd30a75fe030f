// Stand-in for the push SDK's string helpers.
package cn.jpush.android.util;

public final class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static String normalize(String s) {
		return s == null ? null : s.trim();
	}
}
