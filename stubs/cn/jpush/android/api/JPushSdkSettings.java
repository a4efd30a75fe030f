// Stand-in for the push SDK's app-wide settings: whether it is enabled, and the application it registered.
package cn.jpush.android.api;

import android.app.Application;

public final class JPushSdkSettings {
	public static boolean enabled;
	public static Application application;

	public static void register(Application app) {
		application = app;
	}
}
