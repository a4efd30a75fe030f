// Stand-in for the push SDK's action reporter: with no report server here, a report goes to the log.
package cn.jpush.android.helpers;

import android.content.Context;

import cn.jpush.android.util.Logger;

public final class ActionHelper {
	public static void reportState(Context context, boolean force, String tag, boolean receive, boolean stop) {
		Logger.info("ActionHelper", "state force=" + force + " tag=" + tag + " receive=" + receive + " stop=" + stop);
	}

	public static void reportAction(String messageId, int code, Context context) {
		Logger.info("ActionHelper", "report " + code + " message=" + messageId);
	}
}
