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

	// CellInfoCollector and PacketHandler: a permission, the device and network a cell report names, raw bytes sent on.
	public static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	private static final String[] NETWORK_TYPES = {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT",
			"HSDPA", "HSUPA", "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"};

	/** The name of a TelephonyManager.NETWORK_TYPE_* value. */
	public static String getNetworkTypeName(int type) {
		return NETWORK_TYPES[type >= 0 && type < NETWORK_TYPES.length ? type : 0];
	}

	public static String getDeviceId(Context context) {
		return android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
	}

	/** Broadcasts bytes to the app's own receivers, under an action and an extra's name. */
	public static void send(Context context, String action, String name, byte[] bytes) {
		context.sendBroadcast(new android.content.Intent(action).setPackage(context.getPackageName()).putExtra(name, bytes));
	}
}
