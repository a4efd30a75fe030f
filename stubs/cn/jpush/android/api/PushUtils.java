// Stand-in for the push SDK's notification helpers.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.data.PushMessage;

import java.util.HashMap;

public final class PushUtils {
	/** The id of a message's notification: kind 0 for the message itself, 1 for its download. */
	public static int getNotificationId(PushMessage msg, int kind) {
		return 31 * (msg.messageId == null ? 0 : msg.messageId.hashCode()) + kind;
	}

	/** Cancels a message's notification of the given kind. */
	public static void cancelNotification(Context context, PushMessage msg, int kind) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(getNotificationId(msg, kind));
	}

	/** The icon the push page asks for by resource id, or the app's icon when it names none. */
	public static int getIcon(int iconId) {
		return iconId != 0 ? iconId : JPushConfig.appIcon;
	}

	/** A message's notification: its title, opening the intent (sent to a receiver, or started as an activity). */
	public static Notification buildNotification(Context context, int id, Intent intent, PushMessage msg, boolean group,
			boolean toReceiver) {
		PendingIntent contentIntent = toReceiver
				? PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
				: PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(JPushConfig.appIcon)
				.setContentTitle(msg.title).setContentIntent(contentIntent).setAutoCancel(true);
		if (group) {
			builder.setGroup(context.getPackageName());
		}
		return builder.build();
	}

	/** For devices before Notification.Builder: fills in a notification's texts and intent. */
	public static void setLatestEventInfo(Notification notification, Context context, String title, String text,
			PendingIntent contentIntent) {
		notification.extras.putString(Notification.EXTRA_TITLE, title);
		notification.extras.putString(Notification.EXTRA_TEXT, text);
		notification.contentIntent = contentIntent;
	}

	/** The app's resources of a type by name (those it has). */
	public static HashMap<String, Integer> getResourceIds(String type, String[] names) {
		Context context = JPushConfig.appContext;
		HashMap<String, Integer> ids = new HashMap<String, Integer>();
		for (String name : names) {
			int id = context.getResources().getIdentifier(name, type, context.getPackageName());
			if (id != 0) {
				ids.put(name, id);
			}
		}
		return ids;
	}
}
