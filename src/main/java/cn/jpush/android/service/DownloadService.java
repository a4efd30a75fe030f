/*
 * Runs push-message downloads one intent at a time on the IntentService worker thread and reports
 * them through status-bar notifications. onHandleIntent reads the serialized PushMessage, checks
 * external storage and cancellation, records it in the static pendingTasks queue, shows a first
 * progress notification where one applies, and hands the work to a DownloadTask with a
 * DownloadCallback. showResultNotification and onDownloadFinished take the service as an argument
 * and act through its notificationManager; finished notification messages may be recorded,
 * re-announced or installed. onCreate must run before any of these, since it sets
 * notificationManager, statusHandler, the shared extras Bundle and the layout resource ids they
 * read.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.api.PushUtils;
import cn.jpush.android.data.CustomMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.TaskRecorder;
import cn.jpush.android.helpers.ActionHelper;
import cn.jpush.android.helpers.MessageHelper;
import cn.jpush.android.util.IntentUtils;
import cn.jpush.android.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends IntentService {

	public DownloadService() {
		// IntentService uses this name for its worker thread; STRINGS is already filled because
		// the static initializer runs before any constructor.
		super(STRINGS[13]);
	}

	private StatusHandler statusHandler;

	private Notification.Builder mBuilder;
	private RemoteViews remoteViews;

	/**
	 * These ids stay 0 until onCreate finds the resources; a layoutId left at 0 makes
	 * updateProgress fall back to the plain title and text.
	 */
	private Integer titleTextId = 0;
	private Integer progressBarId = 0;
	private Integer iconId = 0;
	private Integer percentTextId = 0;
	private Integer layoutId = 0;

	PushMessage currentTask;

	/**
	 * Static, so one Bundle is shared by every instance of the service in the process; onCreate
	 * creates it only the first time and later instances reuse it.
	 */
	private static Bundle extras;

	/**
	 * Thread-safe queue of tasks seen by onHandleIntent; each task is added at most once, judged
	 * by contains and so by PushMessage equality.
	 */
	public static ConcurrentLinkedQueue<PushMessage> pendingTasks = new ConcurrentLinkedQueue<PushMessage>();

	NotificationManager notificationManager;
	Notification notification;

	/**
	 * Drains the queue with poll, restarts every task flagged needResume through
	 * ServiceInterface.restartDownload and keeps the rest; tasks that are restarted are not put
	 * back here.
	 */
	public static void resumePending(Context context) {
		PushMessage pmsg;
		new StringBuilder(STRINGS[10]).append(pendingTasks.size());
		Logger.debug();

		ArrayList<PushMessage> temps = new ArrayList<PushMessage>();
		while ((pmsg = pendingTasks.poll()) != null) {
			if (pmsg.needResume) {
				new StringBuilder(STRINGS[9]).append(pmsg.messageId);
				Logger.debug();
				ServiceInterface.restartDownload(context, pmsg);
			} else {
				Logger.verbose();
				temps.add(pmsg);
			}
		}

		// Kept tasks are re-offered only after the drain loop ends; offering them inside the loop
		// would let poll return them again and the loop would never finish.
		for (PushMessage tpm : temps) {
			pendingTasks.offer(tpm);
		}
	}

	final void updateProgress(PushMessage pms, int notifyId, long progress, long totalSize) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The builder is created once per service instance and reused, so later calls only
			// change the title, text or custom view and re-post under the same notifyId.
			if (mBuilder == null) {
				mBuilder = new Notification.Builder(getApplicationContext()).setSmallIcon(android.R.drawable.stat_sys_download).setWhen(System.currentTimeMillis())
						.setDefaults(Notification.DEFAULT_LIGHTS).setOngoing(true);

				Intent notificationIntent = new Intent();
				PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				mBuilder.setContentIntent(contentIntent);
			}

			String contentTitle = pms.title;
			String contentMsg = STRINGS[8];

			// Percent is computed in float and cut to int: progress 512 of 2048 gives 0.25 * 100 =
			// 25. With progress and totalSize both 0, as onHandleIntent passes, the NaN casts to
			// 0, and the guard below keeps the number out of the text.
			int rate = (int) ((float) progress / totalSize * 100.0F);
			if (totalSize > 0) {
				contentMsg += rate + "";
			}

			// layoutId can be null here because onCreate assigns it from a map lookup that may
			// lack the key; the null check must come before the unboxing comparison.
			if (layoutId != null && layoutId > 0) {
				// The RemoteViews is built once, with title and icon set only then; each later
				// call changes just the percent text and the bar, whose maximum is fixed at 100.
				if (remoteViews == null) {
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setTextViewText(titleTextId, contentTitle);
					remoteViews.setImageViewResource(iconId, JPushConfig.appIcon);
				}
				remoteViews.setTextViewText(percentTextId, rate + "");
				remoteViews.setProgressBar(progressBarId, 100, rate, false);

				mBuilder.setContent(remoteViews);
			} else {
				Intent notificationIntent = new Intent();
				PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				mBuilder.setContentTitle(contentTitle).setContentText(contentMsg).setContentIntent(contentIntent);
			}

			notificationManager.notify(notifyId, mBuilder.getNotification());
		} else {
			// Before Honeycomb the same steps run on a bare Notification whose fields are set
			// directly; it is also kept and reused across calls.
			if (notification == null) {
				notification = new Notification();

				notification.icon = android.R.drawable.stat_sys_download;
				notification.when = System.currentTimeMillis();

				notification.flags = Notification.FLAG_ONGOING_EVENT;
				notification.defaults = Notification.DEFAULT_LIGHTS;

				Intent notificationIntent = new Intent();
				PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				notification.contentIntent = contentIntent;
			}
			String contentTitle = pms.title;
			String contentMsg = STRINGS[8];

			int rate = (int) ((float) progress / totalSize * 100.0F);
			if (totalSize > 0) {
				contentMsg += rate + "";
			}

			if (layoutId != null && layoutId > 0) {
				if (remoteViews == null) {
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setTextViewText(titleTextId, contentTitle);
					remoteViews.setImageViewResource(iconId, JPushConfig.appIcon);
				}
				remoteViews.setTextViewText(percentTextId, rate + "");
				remoteViews.setProgressBar(progressBarId, 100, rate, false);

				notification.contentView = remoteViews;
			} else {
				Intent notificationIntent = new Intent();
				PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				PushUtils.setLatestEventInfo(notification, this, contentTitle, contentMsg, contentIntent);
			}

			if (notification != null) {
				notificationManager.notify(notifyId, notification);
			}
		}
	}

	/**
	 * With bypassClass false, a notification message is routed to PushReceiver with a launch type
	 * chosen by grouping; in every other case the tap intent comes from IntentUtils.buildIntent.
	 * The notification id comes from getNotificationId with 0, while onHandleIntent uses 1 for the
	 * progress notification.
	 */
	final void showNotification(PushMessage pms, boolean bypassClass) {
		boolean useGroup = pms.shouldGroup();

		boolean toReceiver = false;
		Intent intent;

		if (pms.isNotificationMessage() && !bypassClass) {
			intent = new Intent();
			intent.putExtra(STRINGS[17], pms);

			intent.setClass(getApplicationContext(), PushReceiver.class);
			intent.setAction(STRINGS[15]);

			pms.launchType = pms.shouldGroup() ? STRINGS[14] : STRINGS[16];
			toReceiver = true;
		} else {
			intent = IntentUtils.buildIntent(getApplicationContext(), pms, false);
		}

		int notifyId = PushUtils.getNotificationId(pms, 0);
		Notification notification = PushUtils.buildNotification(getApplicationContext(), notifyId, intent, pms, useGroup, toReceiver);

		if (notification != null) {
			notificationManager.notify(notifyId, notification);
		} else {
			Logger.error();
		}
	}

	// Shows the outcome of a download; retryable results restart this service when tapped
	static void showResultNotification(DownloadService service, int notifyId, PushMessage pms, int status) {
		// Status 0 posts nothing; of the other values only 1, 2 and 3 produce a notification, each
		// with its own message, and status 1 alone gets flags 2 instead of 4.
		if (status == 0) {
			return;
		}
		if (!pms.isSilentDownload()) {
			int flags = 4;
			String contentMsg;
			if (2 == status) {
				contentMsg = STRINGS[20];
			} else if (3 == status) {
				contentMsg = STRINGS[18];
			} else {
				if (1 != status) {
					return;
				}
				contentMsg = STRINGS[19];
				flags = 2;
			}
			String contentTitle = pms.title;
			Intent intent = new Intent();
			if (DownloadTask.isRetryable(status)) {
				intent.setClass(service.getApplicationContext(), DownloadService.class);
				// The state is set to -1 before the message goes into the intent, so the service
				// request carried by the tap brings that state with it.
				pms.downloadState = -1;
				intent.putExtra(STRINGS[17], pms);
			}
			// For a status that is not retryable the intent stays empty, with no target class or
			// extras.
			PendingIntent contentIntent = PendingIntent.getService(service, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification resultNotification;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				resultNotification = new Notification.Builder(service.getApplicationContext()).setContentTitle(contentTitle).setContentText(contentMsg)
						.setContentIntent(contentIntent).setWhen(System.currentTimeMillis())
						.setSmallIcon(android.R.drawable.stat_sys_download_done).getNotification();
				resultNotification.flags = flags;
			} else {
				resultNotification = new Notification();
				resultNotification.icon = android.R.drawable.stat_sys_download_done;
				resultNotification.when = System.currentTimeMillis();
				resultNotification.flags = flags;
				PushUtils.setLatestEventInfo(resultNotification, service.getApplicationContext(), contentTitle, contentMsg, contentIntent);
			}
			if (resultNotification != null) {
				service.notificationManager.notify(notifyId, resultNotification);
				return;
			}
		}
	}

	/**
	 * Silent downloads skip every notification and go straight to IntentUtils.onDownloaded.
	 * Otherwise only a notification message or custom message with a non-empty savedPath leads to
	 * further work; anything else is just logged.
	 */
	static void onDownloadFinished(DownloadService service, PushMessage pms) {
		if (pms.isSilentDownload()) {
			IntentUtils.onDownloaded(service.getApplicationContext(), pms);
			return;
		}
		String savedPath;
		if (pms.isNotificationMessage()) {
			savedPath = ((NotificationMessage) pms).savedPath;
		} else if (pms.isCustomMessage()) {
			savedPath = ((CustomMessage) pms).savedPath;
		} else {
			savedPath = "";
		}
		if (pms.isNotificationMessage() && !TextUtils.isEmpty(savedPath)) {
			NotificationMessage baseMessage = (NotificationMessage) pms;
			// Falls back to a fixed name when the message carries no app name.
			String appName = baseMessage.hasAppName ? baseMessage.appName : STRINGS[11];
			PackageInfo info = null;
			try {
				// Reads the package name from the downloaded archive; a parse failure or exception
				// leaves info null and the package name empty.
				info = service.getPackageManager().getPackageArchiveInfo(savedPath, PackageManager.GET_CONFIGURATIONS);
			} catch (Exception e) {
				Logger.exception();
			}
			String packageName;
			if (info != null) {
				packageName = info.packageName;
			} else {
				packageName = "";
			}
			// The recorded package is the one read from the archive, or defaultPackageName when
			// the archive gave none and a default exists; for example an unreadable file with
			// defaultPackageName set records that default.
			TaskRecorder.record(service, pms,
					TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(baseMessage.defaultPackageName) ? baseMessage.defaultPackageName : packageName, appName);
			// If the app version is already reported as downloaded, the notification skips
			// PushReceiver and the steps below do not run.
			if (MessageHelper.isDownloaded(baseMessage.appPackageName, baseMessage.appVersionCode, service.getApplicationContext())) {
				service.showNotification(pms, true);
				return;
			}
			// notifyOnFinish and autoInstall are checked separately, so both, one or neither may
			// happen.
			if (baseMessage.notifyOnFinish) {
				service.showNotification(pms, false);
			}
			if (baseMessage.autoInstall) {
				IntentUtils.installApk(service.getApplicationContext(), savedPath);
			}
			if (!baseMessage.notifyOnFinish && !baseMessage.autoInstall) {
				Logger.debug();
			}
			return;
		}
		if (pms.isCustomMessage() && !TextUtils.isEmpty(savedPath)) {
			service.showNotification(pms, false);
			return;
		}
		new StringBuilder(STRINGS[12]).append(savedPath);
		Logger.debug();
	}

	Handler handler = new ProgressHandler(this);

	public static boolean hasPendingTasks() {
		return pendingTasks.size() > 0;
	}

	@Override
	public void onCreate() {
		Logger.debug();
		super.onCreate();
		statusHandler = new StatusHandler(this, getApplicationContext());
		notificationManager = (NotificationManager) getSystemService(STRINGS[3]);
		// Created only once per process because the field is static; later service instances reuse
		// the same Bundle.
		if (extras == null) {
			extras = new Bundle();
		}
		try {
			// Resource ids are looked up only while layoutId is still 0. An exception from either
			// lookup is logged and leaves the ids at whatever they held, which keeps
			// updateProgress on its plain-text path.
			if (layoutId == 0) {
				HashMap<String, Integer> map = PushUtils.getResourceIds(STRINGS[2], new String[] { STRINGS[7] });
				// A non-empty map may still lack a key, in which case get returns null and the
				// Integer field becomes null.
				if (map.size() > 0) {
					this.layoutId = map.get(STRINGS[7]);
				}
				map = PushUtils.getResourceIds(STRINGS[5], new String[] { STRINGS[6], STRINGS[0], STRINGS[4], STRINGS[1] });
				if (map.size() > 0) {
					titleTextId = map.get(STRINGS[6]);
					progressBarId = map.get(STRINGS[0]);
					iconId = map.get(STRINGS[4]);
					percentTextId = map.get(STRINGS[1]);
				}
			}
		} catch (Exception e) {
			Logger.exception();
		}
	}

	@Override
	public void onDestroy() {
		Logger.debug();
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger.debug();

		// Each intent carries one serialized PushMessage; a missing extra ends this request
		// without touching the queue.
		currentTask = (PushMessage) intent.getSerializableExtra(STRINGS[17]);
		if (currentTask == null) {
			Logger.warn();
			return;
		}

		// The external storage state is compared with a fixed value; on a mismatch statusHandler
		// gets message 0 and the task is neither queued nor started.
		boolean hasSDCard = Environment.getExternalStorageState().equals(STRINGS[21]);
		if (!hasSDCard) {
			Logger.warn();
			statusHandler.sendEmptyMessage(0);
			return;
		}

		if (currentTask.cancelled) {
			Logger.debug();
			return;
		}

		// The reportAction call happens before queuing, so it is sent even for a task already in
		// pendingTasks.
		if (currentTask.reportDownload) {
			ActionHelper.reportAction(currentTask.messageId, 1012, this);
		}
		if (!pendingTasks.contains(currentTask)) {
			pendingTasks.offer(currentTask);
		}

		// The progress notification uses id variant 1, keeping it apart from the id-0 notification
		// that showNotification posts.
		final int notifyId = PushUtils.getNotificationId(currentTask, 1);
		PushMessage pms = currentTask;
		boolean skipProgress = false;

		// Progress is skipped for silent downloads, for custom messages, and for notification
		// messages whose app version is already downloaded; only the remaining case gets an
		// initial 0 percent notification.
		if (!pms.isSilentDownload()) {
			boolean downloaded = false;
			if (pms.isNotificationMessage()) {
				NotificationMessage baseMessage = (NotificationMessage) pms;
				if (MessageHelper.isDownloaded(baseMessage.appPackageName, baseMessage.appVersionCode, this)) {
					downloaded = true;
				} else {
					updateProgress(pms, notifyId, 0, 0);
				}
			}
			if (downloaded || pms.isCustomMessage()) {
				skipProgress = true;
			}
		} else {
			skipProgress = true;
		}

		// Lowers only the worker thread's priority; the Android main thread is not affected.
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		// The callback receives skipProgress and notifyId so it can tell whether to update the
		// notification posted above.
		new DownloadTask(this, currentTask, extras, new DownloadCallback(this, skipProgress, notifyId), 3000);
	}

	/**
	 * Filled once in the static initializer below with 22 entries, indexed everywhere else in the
	 * class.
	 */
	static final String[] STRINGS;
	static {
		String[] decoded = new String[22];
		String encoded = "";
		int step = -1;
		int index = 0;
		// Each pass XORs the characters of the current input with a key chosen by position modulo
		// 5, interns the result and stores it at decoded[index]. The step value then moves index
		// forward: the default case (step -1) fills index 0, cases 0 to 19 fill 1 to 20, and case
		// 20 fills 21, publishes the array and leaves the outer loop.
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos;
			int pending;
			// A one-character input goes straight to the XOR branch; longer inputs first reach the
			// length check and then set pending at the bottom of the loop, so every character is
			// XORed exactly once.
			if (length == 1) {
				pos = 0;
				pending = 1;
			} else {
				pos = 0;
				pending = 0;
			}
			while (true) {
				if (pending != 0) {
					int keyPos = pos;
					while (true) {
						char ch = chars[pos];
						int key;
						switch (keyPos % 5) {
						case 0:
							key = 55;
							break;
						case 1:
							key = 95;
							break;
						case 2:
							key = 3;
							break;
						case 3:
							key = 101;
							break;
						default:
							key = 39;
							break;
						}
						chars[pos] = (char) (ch ^ key);
						keyPos++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					// Resumes after the character just changed; the inner loop handles one
					// character per entry because it breaks whenever length is non-zero.
					pos = keyPos;
					pending = 0;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					switch (step) {
					case 0:
						decoded[index] = value;
						index = 2;
						encoded = "";
						step = 1;
						break;

					case 1:
						decoded[index] = value;
						encoded = "";
						step = 2;
						index = 3;
						break;

					case 2:
						decoded[index] = value;
						index = 4;
						encoded = "";
						step = 3;
						break;

					case 3:
						decoded[index] = value;
						encoded = "";
						step = 4;
						index = 5;
						break;

					case 4:
						decoded[index] = value;
						index = 6;
						encoded = "";
						step = 5;
						break;

					case 5:
						decoded[index] = value;
						index = 7;
						encoded = "";
						step = 6;
						break;

					case 6:
						decoded[index] = value;
						index = 8;
						encoded = "";
						step = 7;
						break;

					case 7:
						decoded[index] = value;
						index = 9;
						encoded = "";
						step = 8;
						break;

					case 8:
						decoded[index] = value;
						encoded = "";
						step = 9;
						index = 10;
						break;

					case 9:
						decoded[index] = value;
						encoded = "";
						step = 10;
						index = 11;
						break;

					case 10:
						decoded[index] = value;
						encoded = "";
						index = 12;
						step = 11;
						break;

					case 11:
						decoded[index] = value;
						encoded = "";
						step = 12;
						index = 13;
						break;

					case 12:
						decoded[index] = value;
						encoded = "";
						step = 13;
						index = 14;
						break;

					case 13:
						decoded[index] = value;
						encoded = "";
						step = 14;
						index = 15;
						break;

					case 14:
						decoded[index] = value;
						encoded = "";
						step = 15;
						index = 16;
						break;

					case 15:
						decoded[index] = value;
						encoded = "";
						step = 16;
						index = 17;
						break;

					case 16:
						decoded[index] = value;
						encoded = "";
						step = 17;
						index = 18;
						break;

					case 17:
						decoded[index] = value;
						encoded = "";
						step = 18;
						index = 19;
						break;

					case 18:
						decoded[index] = value;
						encoded = "";
						step = 19;
						index = 20;
						break;

					case 19:
						decoded[index] = value;
						index = 21;
						encoded = "";
						step = 20;
						break;

					case 20:
						decoded[index] = value;
						STRINGS = decoded;
						break decode;

					default:
						decoded[index] = value;
						encoded = "";
						index = 1;
						step = 0;
						break;
					}
					break;
				}
				pending = 1;
			}
		}
	}
}
