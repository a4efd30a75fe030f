// Stand-in for the push SDK's status handler: shows a status DownloadService reports for its current task (message
// what = status) through showResultNotification.
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.PushUtils;

final class StatusHandler extends Handler {
	private final DownloadService service;

	StatusHandler(DownloadService service, Context context) {
		super(context.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		DownloadService.showResultNotification(service, PushUtils.getNotificationId(service.currentTask, 1),
				service.currentTask, msg.what);
	}
}
