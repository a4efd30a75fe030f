// Stand-in for the push SDK's service interface: PushService records here that it runs, and reads it back; downloads
// are (re)started here.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushMessage;

public final class ServiceInterface {
	private static boolean running;

	public static void setRunning(Context context, boolean value) {
		running = value;
	}

	public static boolean isRunning(Context context) {
		return running;
	}

	/** Starts DownloadService (again) for a message, under the extra's name the service reads. */
	public static void restartDownload(Context context, PushMessage msg) {
		context.startService(new Intent(context, DownloadService.class).putExtra(DownloadService.STRINGS[17], msg));
	}
}
