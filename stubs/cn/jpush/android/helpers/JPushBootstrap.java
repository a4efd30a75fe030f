// Stand-in for the push SDK's start-up step: it records when the SDK first started.
package cn.jpush.android.helpers;

import android.content.Context;

import cn.jpush.android.JPushPreferences;

public final class JPushBootstrap {
	public static void setup(Context context) {
		JPushPreferences.setStartTime(System.currentTimeMillis());
	}
}
