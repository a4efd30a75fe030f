/*
 * Checks under Robolectric that tapping a platform button on a ShareBoard closes its dialog, and
 * that the tap's outcome depends on the network and the platform. While online, a WEIXIN tap
 * starts an intent for the asserted package that carries the board's text. While offline, the same
 * tap shows a toast and starts nothing. An SMS tap still passes the text as sms_body.
 */
package com.umeng.socialize.shareboard.click;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformClickListenerTest {
    @Test
    public void tapClosesBoardAndSharesOnlineOrBySms() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ShareBoard board = new ShareBoard(activity, "hi",
                Arrays.asList(new SnsPlatform(SHARE_MEDIA.WEIXIN), new SnsPlatform(SHARE_MEDIA.SMS)));
        // The decor view is taken once and reused for all three shows, and each button is found
        // again by its SHARE_MEDIA tag.
        View buttons = board.dialog.getWindow().getDecorView();
        board.show();
        buttons.findViewWithTag(SHARE_MEDIA.WEIXIN).performClick();
        assertFalse(board.dialog.isShowing());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals("hi", share.getStringExtra(Intent.EXTRA_TEXT));

        // With a null active network, the board treats the device as offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        board.show();
        buttons.findViewWithTag(SHARE_MEDIA.WEIXIN).performClick();
        assertFalse(board.dialog.isShowing());
        assertEquals("您的网络不可用,请检查网络连接...", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes each started intent, so null here means the offline tap
        // started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
        board.show();
        // SMS is expected to share even while offline.
        buttons.findViewWithTag(SHARE_MEDIA.SMS).performClick();
        assertEquals("hi", shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
    }
}
