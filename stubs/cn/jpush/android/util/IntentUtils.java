// Stand-in for the push SDK's Android utilities (IntentUtils, also named util.a): permissions, the service's state and
// the network's.
package cn.jpush.android.util;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.service.PushService;

public final class IntentUtils {
	public static boolean isEnabled(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
	}

	/** Whether PushService is left enabled in the app. */
	public static boolean o(Context context) {
		return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, PushService.class))
				!= PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
	}

	/** Whether a network is connected. */
	public static boolean b(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** The connected network's type (ConnectivityManager.TYPE_*), -1 with none. */
	public static int f(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info == null ? -1 : info.getType();
	}

	// s and p (PushService's set-up and tear-down), k and b() (around an intent's handling): what they start and stop
	// is hidden with the SDK's strings; they keep nothing here.
	public static void s(Context context) {
	}

	public static void p(Context context) {
	}

	public static void k(Context context) {
	}

	public static void b() {
	}

	private static NetworkInfo activeNetwork(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}
}
