// Stand-in for the push SDK's page debug helper: in debug mode what the push page sends goes to the log.
package cn.jpush.android.helpers;

import android.app.Activity;

import cn.jpush.android.util.Logger;

public final class DebugHelper {
	public static void show(Activity activity, String content) {
		Logger.d(activity.getClass().getSimpleName(), content);
	}
}
