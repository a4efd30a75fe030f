// Stand-in for the push SDK's push helper: it tells the app when the push server confirms its login or logout.
package cn.jpush.android.helpers;

import android.content.Context;
import android.content.Intent;

public final class PushHelper {
	public static final String ACTION_LOGIN_CHANGED = "cn.jpush.android.helpers.LOGIN_CHANGED";
	public static final String EXTRA_LOGGED_IN = "loggedIn";

	public static void onLogin(Context context) {
		send(context, true);
	}

	public static void onLogout(Context context) {
		send(context, false);
	}

	private static void send(Context context, boolean loggedIn) {
		context.sendBroadcast(new Intent(ACTION_LOGIN_CHANGED).setPackage(context.getPackageName())
				.putExtra(EXTRA_LOGGED_IN, loggedIn));
	}
}
