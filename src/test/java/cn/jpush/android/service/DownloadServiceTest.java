/*
 * Exercises DownloadService against a local HTTP server. It first calls onHandleIntent while
 * storage counts as unavailable, then drives a DownloadTask directly, then calls
 * onDownloadFinished for custom messages, and finally runs a failed download's retry path and
 * resumePending. The static pendingTasks queue is shared by every step, so what each step expects
 * in it depends on the earlier steps. The test adds to that queue by hand where the service's own
 * path stops early. Progress and result notifications use the id passed to DownloadCallback, 7 or
 * 8, while the finished-message notification uses the id PushUtils derives from the message.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.jpush.android.api.PushUtils;
import cn.jpush.android.data.CustomMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.data.TaskRecorder;
import cn.jpush.android.util.IntentUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Test
    public void downloadsShowsTheOutcomeAndFinishesTheMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = {1, 2, 3};
        // Port 0 lets the system pick a free port; the real port is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", x -> {
            // The declared length matches the three-byte body, so the saved file can be compared
            // byte for byte.
            x.sendResponseHeaders(200, apk.length);
            x.getResponseBody().write(apk);
            x.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        NotificationMessage msg = new NotificationMessage();
        msg.messageId = "m1";
        msg.downloadUrl = url;
        // Both flags are set so one finished download both posts a notification and launches the
        // install, checked at the end of this step.
        msg.notifyOnFinish = msg.autoInstall = true;

        // onCreate looks the notification manager up under a hidden name (none); the storage state is compared
        // with a hidden (empty) one, so storage never counts as mounted: no download.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        assertNull(service.notificationManager);
        // The message travels under the key at STRINGS[17], the same key resumePending uses later.
        service.onHandleIntent(new Intent().putExtra(DownloadService.STRINGS[17], msg));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was queued because the storage check stopped the request first.
        assertTrue(DownloadService.pendingTasks.isEmpty());

        // What the stopped paths would have made: the manager, and the task behind the storage check.
        ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));
        service.notificationManager = app.getSystemService(NotificationManager.class);
        DownloadService.pendingTasks.add(msg);
        // Constructing the task is enough to start it; no separate start call is made.
        new DownloadTask(service, msg, new Bundle(), new DownloadCallback(service, false, 7), 3000);
        // runOneTask runs only the first posted task, so the progress notification can be seen
        // before the rest completes.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(nm.getNotification(7)); // progress
        // Running the remaining tasks removes the progress notification, saves the file to the
        // path set on msg, and records the message id in TaskRecorder's preferences.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nm.getNotification(7));
        assertArrayEquals(apk, Files.readAllBytes(new File(msg.savedPath).toPath()));
        assertTrue(app.getSharedPreferences(TaskRecorder.class.getName(), 0).contains("m1"));
        assertNotNull(nm.getNotification(PushUtils.getNotificationId(msg, 0)));
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

        // A custom message notifies; a silent download hands on at once.
        CustomMessage custom = new CustomMessage();
        custom.messageId = "m2";
        // Reusing the saved file lets onDownloadFinished run without a second download.
        custom.savedPath = msg.savedPath;
        DownloadService.onDownloadFinished(service, custom);
        assertNotNull(nm.getNotification(PushUtils.getNotificationId(custom, 0)));
        custom.messageId = "m3";
        // A silent download posts no notification and broadcasts ACTION_DOWNLOADED instead.
        custom.silentDownload = true;
        DownloadService.onDownloadFinished(service, custom);
        // Checked under the id derived from the new message id m3.
        assertNull(nm.getNotification(PushUtils.getNotificationId(custom, 0)));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(IntentUtils.ACTION_DOWNLOADED, sent.get(sent.size() - 1).getAction());

        // A network failure can be retried: tapping its result restarts the download, and so does resumePending,
        // which keeps the queued messages that need no resuming.
        server.stop(0);
        CustomMessage failing = new CustomMessage();
        failing.messageId = "m4";
        failing.downloadUrl = url;
        DownloadService.pendingTasks.add(failing);
        // msg is already downloaded, so resumePending should leave it in the queue.
        DownloadService.pendingTasks.add(msg);
        new DownloadTask(service, failing, new Bundle(), new DownloadCallback(service, true, 8), 3000);
        shadowOf(Looper.getMainLooper()).idle();
        // The result notification's tap target is DownloadService itself, so tapping it restarts
        // the download.
        Intent retry = shadowOf(nm.getNotification(8).contentIntent).getSavedIntent();
        assertEquals(DownloadService.class.getName(), retry.getComponent().getClassName());
        DownloadService.resumePending(app);
        // The tap intent was only built, not fired, so the next started service is the one
        // resumePending started for the failed message.
        assertSame(failing, shadowOf(app).getNextStartedService().getSerializableExtra(DownloadService.STRINGS[17]));
        // Only the failed message is taken off the queue.
        assertEquals(Collections.singletonList(msg), new ArrayList<>(DownloadService.pendingTasks));
    }
}
