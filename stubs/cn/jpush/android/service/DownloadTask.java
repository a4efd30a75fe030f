// Stand-in for the push SDK's download task: fetches a message's URL into the app's download folder, reporting
// progress and outcome to its callback.
package cn.jpush.android.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import cn.jpush.android.data.CustomMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadTask {
	// Outcomes: 0 done, 1 refused by the server, 2 cut off (network), which can be tried again.
	static boolean isRetryable(int status) {
		return status == 2;
	}

	/** Downloads on the calling thread, with the timeout (ms) for connecting and each read. */
	DownloadTask(DownloadService service, PushMessage pms, Bundle extras, DownloadCallback callback, int timeout) {
		NotificationMessage notification = pms.isNotificationMessage() ? (NotificationMessage) pms : null;
		String url = notification != null ? notification.downloadUrl : ((CustomMessage) pms).downloadUrl;
		File file = new File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).getLastPathSegment());
		int status = 2;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (connection.getResponseCode() / 100 != 2) {
				status = 1;
			} else {
				long total = connection.getContentLength();
				long done = 0;
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
						done += n;
						callback.onProgress(done, total);
					}
				}
				if (notification != null) {
					notification.savedPath = file.getPath();
				} else {
					((CustomMessage) pms).savedPath = file.getPath();
				}
				status = 0;
			}
			connection.disconnect();
		} catch (IOException e) {
			Logger.exception();
		}
		callback.onFinished(pms, status);
	}
}
