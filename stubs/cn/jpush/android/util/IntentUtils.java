// Stand-in for the push SDK's Android utilities: permissions, the service's state and
// the network's; opening a message's file or link.
package cn.jpush.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import cn.jpush.android.data.CustomMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.PushService;

import java.io.File;

public final class IntentUtils {
	public static boolean isEnabled(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
	}

	/** Whether PushService is left enabled in the app. */
	public static boolean isServiceEnabled(Context context) {
		return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, PushService.class))
				!= PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
	}

	/** Whether a network is connected. */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** The connected network's type (ConnectivityManager.TYPE_*), -1 with none. */
	public static int getNetworkType(Context context) {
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
		context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(name, bytes));
	}

	// Downloads and the push page (DownloadService, PushPageBridge).
	public static final String ACTION_DOWNLOADED = "cn.jpush.android.util.DOWNLOADED";
	public static final String EXTRA_MESSAGE = "message";

	/** Opens a message's saved file. */
	public static Intent buildIntent(Context context, PushMessage msg, boolean unused) {
		String path = msg.isNotificationMessage() ? ((NotificationMessage) msg).savedPath : ((CustomMessage) msg).savedPath;
		return viewFile(path, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)));
	}

	/** Hands a message whose silent download is done on to the app, in a broadcast. */
	public static void onDownloaded(Context context, PushMessage msg) {
		context.sendBroadcast(new Intent(ACTION_DOWNLOADED).setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, msg));
	}

	public static void installApk(Context context, String path) {
		context.startActivity(viewFile(path, "application/vnd.android.package-archive"));
	}

	private static Intent viewFile(String path, String type) {
		return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/** Starts what takes the data (a URL) under the action. */
	public static void startAction(Context context, String action, String data) {
		context.startActivity(new Intent(action, Uri.parse(data)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Opens a URL. */
	public static void openUrl(Context context, String url) {
		startAction(context, Intent.ACTION_VIEW, url);
	}

	/** Puts a launcher shortcut that opens the URL, with its name and icon. */
	public static void createShortcut(Activity activity, String name, String url, int iconId) {
		activity.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
				.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, Uri.parse(url)))
				.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, iconId)));
	}
}
