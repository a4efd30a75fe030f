// Stand-in for the push SDK's service interface: PushService records here that it runs, and reads it back.
package cn.jpush.android.service;

import android.content.Context;

public final class ServiceInterface {
	private static boolean running;

	public static void b(Context context, boolean value) {
		running = value;
	}

	public static boolean d(Context context) {
		return running;
	}
}
