// Stand-in for the push SDK's message helper: whether a message's app is installed already.
package cn.jpush.android.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class MessageHelper {
	/** Whether the package is installed at the given version or a later one. */
	public static boolean isDownloaded(String packageName, int versionCode, Context context) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode >= versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
