package com.obmelio.chaoge.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.obmelio.chaoge.AppTest;
import com.obmelio.chaoge.MainActivity;
import com.obmelio.chaoge.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class WebAppActivityTest extends AppTest {

    private static WebAppActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAppActivity.class).putExtra("url", url);
        return launch(WebAppActivity.class, intent);
    }

    private static int topBar(WebAppActivity web) {
        return web.findViewById(R.id.top_view).getVisibility();
    }

    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
    }

    @Test
    public void loadsPagesUnderTheH5BaseAndHidesTheBarWhereAsked() {
        WebAppActivity web = open("#/order");
        // The hash path is appended to the H5 base address unchanged.
        assertEquals("https://h5.example/web/#/order", shadowOf(web.idWebApp).getLastLoadedUrl());
        assertEquals(View.VISIBLE, topBar(web));
        // The address and order-success pages hide the bar, and the order-success page does so
        // even with a query string.
        assertEquals(View.GONE, topBar(open("#/address")));
        assertEquals(View.GONE, topBar(open("#/ordersuccess?price=1")));
    }

    @Test
    public void appPagesDriveTheApp() {
        login("tok");
        MainActivity main = launch(MainActivity.class, null);
        // Clears whatever launching MainActivity started, so that later checks only see what the
        // links start.
        nextStarted();
        WebAppActivity web = open("#/order");
        assertTrue(follow(web.idWebApp, "chaoge://detail"));
        assertEquals("#/detail", nextStarted().getStringExtra("url"));
        assertTrue(follow(web.idWebApp, "External://https://other.example/p"));
        Intent external = nextStarted();
        // A plain web link is handled without starting a screen.
        assertTrue(follow(web.idWebApp, "https://other.example/"));
        assertNull(nextStarted());

        // back is left to the WebView but still finishes the screen.
        assertFalse(follow(web.idWebApp, "chaoge://back"));
        assertTrue(web.isFinishing());

        web = open("#/mine");
        // quit clears the stored token, finishes MainActivity and this screen, and opens #/quit.
        assertTrue(follow(web.idWebApp, "chaoge://quit"));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(web).getString("token", ""));
        assertTrue(main.isFinishing());
        assertEquals("#/quit", nextStarted().getStringExtra("url"));
        assertTrue(web.isFinishing());

        WebAppActivity foreign = launch(WebAppActivity.class, external);
        assertEquals("https://other.example/p", shadowOf(foreign.idWebApp).getLastLoadedUrl());
        assertTrue(follow(foreign.idWebApp, "chaoge://quit"));
        assertTrue(follow(foreign.idWebApp, "chaoge://pay?type=1&id=A1"));
        assertNull(nextStarted());
        assertFalse(follow(foreign.idWebApp, "chaoge://return"));
        assertTrue(foreign.isFinishing());
    }

    @Test
    public void telLinkDialsTheLinksNumber() {
        WebAppActivity web = open("#/order");
        // A tel: link first shows a dialog, and the number dialed is the one in the link.
        assertTrue(follow(web.idWebApp, "tel:4001234567"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("tel:4001234567", nextStarted().getDataString());
    }

    @Test
    public void weChatPayHandsTheOrderToWeChat() throws Exception {
        login("tok");
        final WebAppActivity web = open("#/order");
        // sent collects the pay requests handed to the SDK; clearing it makes index 0 this order's
        // request.
        WXAPIFactory.sent.clear();
        // Type 1 sends UnifiedOrder with the order id and type, then hands a signed request to the
        // SDK and finishes the screen.
        assertTrue(follow(web.idWebApp, "chaoge://pay?type=1&id=A100&price=20&page=order"));
        waitFor(web::isFinishing);
        assertTrue(asked("UnifiedOrder", "OrderNumber=A100", "Type=1"));
        PayReq req = WXAPIFactory.sent.get(0);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals(40, req.sign.length());
    }

    @Test
    public void alipayOpensTheSuccessPageOnlyWhenPaid() throws Exception {
        login("tok");
        WebAppActivity web = open("#/order");
        follow(web.idWebApp, "chaoge://pay?type=2&id=A7&price=20&page=order");
        // With the unpaid result, the screen logs a failure under Tag, stays open and starts
        // nothing.
        waitFor(() -> ShadowLog.getLogsForTag("Tag").stream().anyMatch(log -> log.msg.equals("支付失败")));
        assertTrue(asked("UnifiedOrder", "OrderNumber=A7", "Type=2"));
        assertFalse(web.isFinishing());
        assertNull(nextStarted());

        // With 9000 the payment counts as done: the screen finishes and opens order success with
        // the link's price, and that page's bar is hidden.
        PayTask.resultStatus = "9000";
        final WebAppActivity paid = open("#/order");
        follow(paid.idWebApp, "chaoge://pay?type=2&id=A8&price=20&page=order");
        waitFor(paid::isFinishing);
        Intent success = nextStarted();
        assertEquals("#/ordersuccess?price=20", success.getStringExtra("url"));
        assertEquals(View.GONE, topBar(launch(WebAppActivity.class, success)));
    }
}
