// Stand-in for the push SDK's local-notification manager: it holds local notifications and posts those that are due.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.data.JPushLocalNotification;

final class LocalNotificationManager {
	private static LocalNotificationManager instance;
	private final Map<Long, JPushLocalNotification> pending = new LinkedHashMap<>();

	static synchronized LocalNotificationManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocalNotificationManager();
		}
		return instance;
	}

	synchronized void add(Context context, JPushLocalNotification notification) {
		pending.put(notification.id, notification);
	}

	synchronized void remove(Context context, long id) {
		pending.remove(id);
	}

	synchronized void clear(Context context) {
		pending.clear();
	}

	synchronized void showDue(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Iterator<JPushLocalNotification> it = pending.values().iterator(); it.hasNext(); ) {
			JPushLocalNotification due = it.next();
			if (due.time <= System.currentTimeMillis()) {
				manager.notify((int) due.id, new Notification.Builder(context).setSmallIcon(context.getApplicationInfo().icon)
						.setContentTitle(due.title).setContentText(due.content).build());
				it.remove();
			}
		}
	}
}
