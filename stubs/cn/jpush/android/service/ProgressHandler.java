// Stand-in for the push SDK's progress handler: shows the current download's progress (message what = notification
// id, obj = {done, total}) through DownloadService.updateProgress.
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ProgressHandler extends Handler {
	private final DownloadService service;

	ProgressHandler(DownloadService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		long[] progress = (long[]) msg.obj;
		service.updateProgress(service.currentTask, msg.what, progress[0], progress[1]);
	}
}
