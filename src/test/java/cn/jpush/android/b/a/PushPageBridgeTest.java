/*
 * Drives each PushPageBridge call against a live PushActivity and reads the effects from
 * Robolectric shadows: toasts, started activities and services, notifications, log lines and
 * whether the page is finishing. One NotificationMessage is shared by the steps. download writes
 * its downloadUrl, and the test then sets its savedPath to switch branches, so the order of the
 * steps matters. Each getNextStartedActivity call consumes one queued intent, which is why every
 * launch is checked right after the call that caused it.
 */
package cn.jpush.android.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.PushUtils;
import cn.jpush.android.data.CustomMessage;
import cn.jpush.android.data.NotificationMessage;
import cn.jpush.android.service.DownloadService;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;

@RunWith(RobolectricTestRunner.class)
public class PushPageBridgeTest {
    @Test
    public void thePagesCallsActOnItsActivity() {
        PushActivity page = Robolectric.setupActivity(PushActivity.class);
        ShadowActivity shadow = shadowOf(page);
        NotificationMessage msg = new NotificationMessage();
        msg.messageId = "m1";
        // The bridge acts on this activity, and later steps read its notification id through this
        // message.
        PushPageBridge bridge = new PushPageBridge(page, msg);

        bridge.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        bridge.openLink("http://127.0.0.1/news"); // under the hidden (empty) action's name
        assertEquals(Uri.parse("http://127.0.0.1/news"), shadow.getNextStartedActivity().getData());
        // An unknown class name starts nothing, so the following check sees an empty queue.
        bridge.startActivityByName("no.such.Activity", "x");
        assertNull(shadow.getNextStartedActivity());
        bridge.startActivityByName(PopWinActivity.class.getName(), "x");
        assertEquals(PopWinActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Download or open: no saved file starts the download service with the URL; a saved APK installs.
        bridge.download("http://127.0.0.1/app.apk");
        // With no saved file, download stores the URL on the message before starting the download
        // service.
        assertEquals("http://127.0.0.1/app.apk", msg.downloadUrl);
        assertEquals(DownloadService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        // A saved path switches download to opening the file; here it is called with an empty URL.
        msg.savedPath = "/files/app.apk";
        bridge.download("");
        // An APK is opened with the package-archive MIME type, which starts an install.
        assertEquals("application/vnd.android.package-archive", shadow.getNextStartedActivity().getType());
        CustomMessage custom = new CustomMessage();
        custom.savedPath = "/files/a.pdf";
        // A non-APK saved file on a CustomMessage is opened by its file URI.
        new PushPageBridge(page, custom).download("http://127.0.0.1/a.pdf");
        assertEquals(Uri.parse("file:///files/a.pdf"), shadow.getNextStartedActivity().getData());

        // The click action reports its code; its flags cancel the message's notification and close the page.
        NotificationManager nm = page.getSystemService(NotificationManager.class);
        // Posted under the id PushUtils derives from the message, so the later cancel can be
        // checked against it.
        nm.notify(PushUtils.getNotificationId(msg, 0), new Notification());
        // With these flags the notification is cancelled but the page stays open; the next call
        // swaps them.
        bridge.click("1012", "false", "true");
        assertNull(shadowOf(nm).getNotification(PushUtils.getNotificationId(msg, 0)));
        // The action code passed to click shows up in the ActionHelper log.
        assertTrue(ShadowLog.getLogsForTag("ActionHelper").get(0).msg.contains("1012"));
        assertFalse(page.isFinishing());
        bridge.click("1012", "true", "false");
        assertTrue(page.isFinishing());

        PushActivity other = Robolectric.setupActivity(PushActivity.class);
        // close finishes its own page without a click action.
        new PushPageBridge(other, msg).close();
        assertTrue(other.isFinishing());
    }
}
