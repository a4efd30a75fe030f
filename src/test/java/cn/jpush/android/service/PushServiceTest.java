/*
 * Tests PushService's lifecycle and its connection loop under Robolectric. A real background
 * thread does the connecting, while handler messages wait on the paused main looper. The created
 * helper gets past an onCreate that throws partway and installs the RequestThread and enabled flag
 * that a full init would set, so both tests start from the same state. The connected flag changes
 * off the main thread, so waitFor polls it while idling the looper. Handler codes seen here: 1003
 * after a start finds the service disabled, 1005 for the heartbeat, 1011 for a scheduled retry,
 * and 1022 while a sent heartbeat awaits its reply.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.helpers.ConnectingHelper;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));

    /** onCreate stops where the alarm manager's hidden name finds none; the test adds what a successful init makes. */
    private PushService created(ServiceController<PushService> controller) throws Exception {
        // Cleared so the packageName check below proves that init ran during this create.
        JPushConfig.packageName = null;
        assertThrows(NullPointerException.class, controller::create);
        PushService service = controller.get();
        assertNull(service.handlerThread); // init found no app key
        assertEquals(app.getPackageName(), JPushConfig.packageName); // init ran
        // A start while the service is disabled queues message 1003 rather than doing any work.
        service.onStartCommand(new Intent(), 0, 1); // so the service is disabled: a start stops it
        assertTrue(service.handler.hasMessages(1003));
        // Removed so the queued stop never runs and the service stays alive for the test.
        service.handler.removeMessages(1003);
        service.handlerThread = new RequestThread(app, service.handler);
        // The enabled flag is private, so it is set by reflection.
        Field enabled = PushService.class.getDeclaredField("serviceEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(service, true);
        return service;
    }

    private void useNetwork(int type) {
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so the
     * worker thread's posts are delivered; the final assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private String lastReportedState() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The connection state travels in the last broadcast sent.
        return sent.get(sent.size() - 1).getStringExtra(ConnectingHelper.EXTRA_STATE);
    }

    private static long nextDelay() {
        // Milliseconds from now until the next task on the paused main looper; 0 is never returned
        // while a task is scheduled in the future.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void lifeStartsUpDispatchesAndTearsDown() throws Exception {
        ServiceController<PushService> controller = Robolectric.buildService(PushService.class);
        PushService service = created(controller);
        assertTrue(JPushConfig.serviceCreated);
        assertNotNull(service.onBind(new Intent()));
        assertNotNull(service.handler);

        // Every hidden action name is "": such an intent meets the first branch, whose two extras share the name ""
        // and so never both hold a value: it returns without a request or a connection.
        assertEquals(1, service.onStartCommand(new Intent("").putExtra("", 1), 0, 1));
        assertNull(service.connectExecutor);

        useNetwork(ConnectivityManager.TYPE_WIFI);
        // Only this call, with a network present, creates the connect executor.
        service.reconnectIfNeeded();
        waitFor(() -> service.connected);
        controller.destroy();
        assertFalse(JPushConfig.serviceCreated);
        // Destroying cancels the pending heartbeat.
        assertFalse(service.handler.hasMessages(1005));
        // Waits at most one second for the request thread to finish.
        service.handlerThread.join(1000);
        assertFalse(service.handlerThread.isAlive());
        assertTrue(service.connectExecutor.isShutdown());
        // Past the first retry's 3 s the destroyed service has opened nothing and scheduled nothing.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // A connection id of 0 and an empty schedule show that nothing was reopened or queued
        // after teardown.
        assertEquals(0L, ConnectionTask.connectionId.get());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void connectionBeatsAndRetriesWithBackOff() throws Exception {
        PushService service = created(Robolectric.buildService(PushService.class));
        // With no active network, reconnectIfNeeded returns before creating an executor.
        network.setActiveNetworkInfo(null);
        service.reconnectIfNeeded();
        assertNull(service.connectExecutor);

        useNetwork(ConnectivityManager.TYPE_WIFI);
        service.reconnectIfNeeded();
        waitFor(() -> service.connected);
        assertEquals(ConnectionState.a.name(), lastReportedState());
        // A connection schedules the first heartbeat.
        assertTrue(service.handler.hasMessages(1005));

        // Starting from one miss makes the reply's reset to 0 observable.
        service.heartbeatMisses = 1;
        PushService.sendHeartbeat(service, true);
        // 1022 stays queued until the reply arrives.
        assertTrue(service.handler.hasMessages(1022));
        waitFor(() -> service.heartbeatMisses == 0); // the native stand-in's reply
        assertFalse(service.handler.hasMessages(1022));

        PushService.handleHeartbeatTimeout(service); // one miss: another heartbeat
        assertTrue(service.handler.hasMessages(1005));
        PushService.handleHeartbeatTimeout(service); // two: the connection is closed and retried
        waitFor(() -> !service.connected);
        assertEquals(ConnectionState.b.name(), lastReportedState());
        // The first retry after a dropped connection increments the counter to 1.
        assertEquals(1, service.retryCount);
        // The heartbeat message is removed so nextDelay measures the retry.
        service.handler.removeMessages(1005);
        assertEquals(3000, nextDelay());

        service.handler.removeMessages(1011);
        service.retryCount = 6;
        service.scheduleRetry();
        // 3000 × 2^6 = 192000 ms exceeds the cap, so the delay is 150000.
        assertEquals(150000, nextDelay()); // 3 s * 2^6, capped at half the 300 s heartbeat interval
        service.handler.removeMessages(1011);
        // On a mobile network with five retries already counted, scheduleRetry queues nothing.
        useNetwork(ConnectivityManager.TYPE_MOBILE);
        service.retryCount = 5;
        service.scheduleRetry();
        assertFalse(service.handler.hasMessages(1011));
        // Stops the threads this test started.
        service.onDestroy();
    }
}
