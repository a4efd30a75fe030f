// Stand-in for the push SDK's download callback: hands a download's progress and outcome to DownloadService, in
// order, on its handler's (main) thread.
package cn.jpush.android.service;

import cn.jpush.android.data.PushMessage;

final class DownloadCallback {
	private final DownloadService service;
	private final boolean skipProgress;
	private final int notifyId;

	DownloadCallback(DownloadService service, boolean skipProgress, int notifyId) {
		this.service = service;
		this.skipProgress = skipProgress;
		this.notifyId = notifyId;
	}

	void onProgress(long done, long total) {
		if (!skipProgress) {
			service.handler.obtainMessage(notifyId, new long[] { done, total }).sendToTarget();
		}
	}

	/** Ends the progress; a retryable failure stays queued for resumePending, anything else leaves the queue. */
	void onFinished(final PushMessage pms, final int status) {
		service.handler.post(() -> {
			if (!skipProgress) {
				service.notificationManager.cancel(notifyId);
			}
			pms.needResume = DownloadTask.isRetryable(status);
			if (!pms.needResume) {
				DownloadService.pendingTasks.remove(pms);
			}
			DownloadService.showResultNotification(service, notifyId, pms, status);
			if (status == 0) {
				DownloadService.onDownloadFinished(service, pms);
			}
		});
	}
}
