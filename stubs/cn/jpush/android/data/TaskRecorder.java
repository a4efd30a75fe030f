// Stand-in for the push SDK's download records: what a message's download brought (package and app name), kept in
// the app's preferences under the message's id.
package cn.jpush.android.data;

import android.content.Context;

public final class TaskRecorder {
	public static void record(Context context, PushMessage msg, String packageName, String appName) {
		context.getSharedPreferences(TaskRecorder.class.getName(), Context.MODE_PRIVATE).edit()
				.putString(msg.messageId, packageName + "\n" + appName).apply();
	}
}
