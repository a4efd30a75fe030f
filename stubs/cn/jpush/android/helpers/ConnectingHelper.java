// Stand-in for the push SDK's connection reporter: each change of the push connection is broadcast to the app.
package cn.jpush.android.helpers;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.ConnectionState;

public final class ConnectingHelper {
	public static final String ACTION_CONNECTION_CHANGED = "cn.jpush.android.helpers.CONNECTION_CHANGED";
	public static final String EXTRA_STATE = "state";

	public static void sendConnectionChanged(Context context, ConnectionState state) {
		context.sendBroadcast(new Intent(ACTION_CONNECTION_CHANGED).setPackage(context.getPackageName())
				.putExtra(EXTRA_STATE, state.name()));
	}

	/** The heartbeat's IM login flag: 1 while the push server has confirmed the login (commands 1 and 2), else 0. */
	public static short getIMLoginFlag() {
		return (short) (imLoggedIn ? 1 : 0);
	}

	// set by JPushConfig.setLoggedIn from the login and logout replies
	private static volatile boolean imLoggedIn;

	public static void setIMLoggedIn(boolean loggedIn) {
		imLoggedIn = loggedIn;
	}
}
