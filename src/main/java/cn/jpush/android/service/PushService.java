/*
 * Runs a long-lived Android service that keeps a push connection open and turns incoming start
 * intents into outgoing requests, preference updates and connection control. startConnect opens a
 * connection on a single-thread executor, and ConnectionTask reports back through the static
 * handle* methods, which update the shared connected, retryCount and heartbeatMisses fields and
 * post numbered messages to ServiceHandler. Heartbeats, timeouts and retries run as a loop of
 * delayed handler messages: a matching response resets the miss count, two misses close the
 * connection, and scheduleRetry waits with an exponential backoff capped at half the heartbeat
 * interval. onCreate must run first, because it builds the handler, binder, request thread and
 * repeating alarm that the other methods rely on.
 */
package cn.jpush.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import cn.jpush.android.JPushPreferences;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.util.ac;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service
{
    /**
     * Passed with receiveFlag and stopFlag to ActionHelper.reportState after a heartbeat response.
     */
    public static String pushTag = "";
    /**
     * Table of 72 decoded strings, filled once in the static block; entries serve as log tags, log
     * text, intent actions, bundle keys and a system service name, so each index must keep its
     * meaning.
     */
    static final String[] strings;
    public static boolean stopFlag = false;
    /**
     * Id of the thread that ran onCreate, recorded for code that needs to know the service's main
     * thread.
     */
    public static long mainThreadId = 0L;
    /**
     * Set by handleConnected and cleared by handleDisconnected; isPendingConnect,
     * reconnectIfNeeded and handleHeartbeatTimeout read it.
     */
    boolean connected = false;
    /**
     * Single-thread executor running the current ConnectionTask; startConnect replaces it, and
     * handleDisconnected and onDestroy shut it down.
     */
    ExecutorService connectExecutor;
    ConnectionTask connectTask;
    ServiceHandler handler;
    RequestThread handlerThread;
    /**
     * Consecutive heartbeat timeouts since the last response or connect; hasMissedHeartbeats
     * treats two or more as a dead connection.
     */
    int heartbeatMisses = 0;
    private cn.jpush.android.RemoteServiceStub binder = null;
    public static boolean receiveFlag = false;
    /**
     * Exponent for the scheduleRetry backoff; reset to zero on connect and raised by one after
     * each disconnect.
     */
    int retryCount = 0;
    /**
     * Cleared in onCreate when init fails or the service is not enabled; onStartCommand then
     * ignores the intent and posts message 1003.
     */
    private boolean serviceEnabled = true;
    /**
     * Time of the last accepted heartbeat response, used by sendHeartbeat to send unforced
     * heartbeats at most once every 30 seconds.
     */
    long lastHeartbeatType32Time = 0L;

    static {
        String[] arrayOfString = new String[72];
        // Every slot gets its own decode call, so all 72 entries are filled before any method
        // indexes the table.
        for (int index = 0; index < arrayOfString.length; index++)
        {
            arrayOfString[index] = decode("");
        }
        strings = arrayOfString;
        pushTag = decode("");
        stopFlag = false;
        receiveFlag = false;
    }

    // XOR-decodes an obfuscated string with a repeating five-value key.
    private static String decode(String paramString)
    {
        char[] arrayOfChar = paramString.toCharArray();
        int length = arrayOfChar.length;
        int index = 0;
        while (index < length)
        {
            // index % 5 picks one of five values, so positions 0, 5, 10 and so on share the first
            // value; the output has the same length as the input.
            switch (index % 5)
            {
            case 0:
                arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 0x6B));
                break;
            case 1:
                arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 0x5C));
                break;
            case 2:
                arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 0x21));
                break;
            case 3:
                arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 0x30));
                break;
            default:
                arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 0x79));
                break;
            }
            index++;
        }
        // Interning makes equal decoded strings one shared instance.
        return new String(arrayOfChar).intern();
    }

    /**
     * Starts a new connection only when no attempt is in progress and the current one is not
     * healthy (not connected, or two or more missed heartbeats).
     */
    final void reconnectIfNeeded()
    {
        Logger.verbose(strings[1], strings[4]);
        if (isPendingConnect())
        {
            Logger.d(strings[1], strings[3]);
            return;
        }
        if ((connected) && (!hasMissedHeartbeats()))
        {
            Logger.d(strings[1], strings[5]);
            return;
        }
        // Removes queued 1011 and 1005 messages so a pending retry or timer does not start a
        // second connection right after this one.
        this.handler.removeMessages(1011);
        this.handler.removeMessages(1005);
        startConnect();
    }

    /**
     * Runs DelayedReconnect on a new plain thread, passing the service and a delay value: 0 from
     * onCreate and 3600 after each heartbeat response.
     */
    private void startDelayedTask(long delaySeconds)
    {
        Logger.debug();
        new Thread(new DelayedReconnect(this, delaySeconds)).start();
    }

    /**
     * Called when ConnectionTask reports success; clears the retry and miss counters so the next
     * backoff starts again at 3 seconds.
     */
    static void handleConnected(PushService service, long connectionId)
    {
        Logger.d(strings[1], new StringBuilder(strings[0]).append(connectionId).toString());
        service.connected = true;
        service.retryCount = 0;
        service.heartbeatMisses = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), ConnectionState.a);
        // The first 1005 message comes 15 seconds after connecting; handleHeartbeatTimeout later
        // posts it again after 5 or 10 seconds.
        service.handler.sendEmptyMessageDelayed(1005, 15000L);
        service.handlerThread.onConnected();
    }

    static void logConnectionError(PushService service, long connectionId, int code)
    {
        Logger.d(strings[1], new StringBuilder(strings[54]).append(connectionId).append(strings[53]).append(code).toString());
    }

    static void stopExecutor(PushService service, ExecutorService executor)
    {
        shutdownExecutor(executor);
    }

    /**
     * Sends a heartbeat when forced or when at least 30 seconds have passed since the last
     * response; for example, a response at 100000 ms blocks unforced sends until 130000 ms.
     */
    static void sendHeartbeat(PushService service, boolean force)
    {
        if (force || System.currentTimeMillis() - service.lastHeartbeatType32Time >= 30000L)
        {
            Logger.d(strings[1], strings[62]);
            // Drops any queued 1005 so the timer does not fire again while this heartbeat is
            // outstanding.
            service.handler.removeMessages(1005);
            // Sends nothing while the connection task is closing or not yet connected; in that
            // case only the verbose log runs.
            if (!ConnectionTask.closing.get() && service.connected)
            {
                Long uid = JPushPreferences.getUid();
                int sid = JPushPreferences.getSid();
                long t = JPushPreferences.getServerTime();
                short imLoginFlag = ConnectingHelper.getIMLoginFlag();
                new StringBuilder(strings[61]).append(t).append(strings[60]).append(imLoginFlag);
                Logger.debug();
                // The heartbeat carries the current connection id together with the stored uid,
                // sid, server time and login flag.
                PushProtocol.HbJPush(ConnectionTask.connectionId.get(), uid, sid, t, imLoginFlag);
                // Posts 1022 ten seconds later unless one is already queued;
                // handleHeartbeatResponse cancels it when a matching reply arrives.
                if (!service.handler.hasMessages(1022))
                {
                    service.handler.sendEmptyMessageDelayed(1022, 10000L);
                }
                return;
            }
        }
        Logger.verbose();
    }

    /**
     * Tears the connection down and stops the service; empty arguments are only logged as an error
     * and do not stop the teardown.
     */
    private void checkAndStop(String paramString1, String paramString2)
    {
        try
        {
            new StringBuilder(strings[50]).append(paramString2);
            Logger.debug();

            if (StringUtils.isEmpty(paramString1) || StringUtils.isEmpty(paramString2)){
                String.format(strings[49], new Object[] { paramString1, paramString2 });
                Logger.error();
            }
        }
        catch (Exception localException)
        {
            if (handler.hasMessages(1005))
            {
                Logger.verbose();
                handler.removeMessages(1005);
            }

            // Sends connection state b before closing, so listeners hear of the disconnect even
            // when no task exists.
            ConnectingHelper.sendConnectionChanged(getApplicationContext(), ConnectionState.b);

            if (connectTask == null) {
                Logger.warn();
            } else {
                connectTask.close();
            }

            // onDisconnected lets the request thread react to the lost connection before the
            // service stops.
            handlerThread.onDisconnected();
            // If stopSelf is not called here, the service stays alive with no connection.
            stopSelf();
            return;
        } catch (Throwable localThrowable){
            if (handler.hasMessages(1005))
            {
                Logger.verbose();
                handler.removeMessages(1005);
            }
            ConnectingHelper.sendConnectionChanged(getApplicationContext(), ConnectionState.b);
            if (connectTask == null) {
                Logger.warn();
            } else {
                connectTask.close();
            }
            handlerThread.onDisconnected();
            stopSelf();

            throw localThrowable;
        }

        if (handler.hasMessages(1005))
        {
            Logger.verbose();
            handler.removeMessages(1005);
        }

        ConnectingHelper.sendConnectionChanged(getApplicationContext(), ConnectionState.b);

        if (connectTask == null) {
            Logger.warn();
        } else {
            connectTask.close();
        }

        handlerThread.onDisconnected();
        stopSelf();
    }

    /**
     * Stops an executor in two steps: an orderly shutdown with a 100 ms wait, then shutdownNow
     * with another 100 ms wait, so the caller blocks for at most about 200 ms. A null executor is
     * ignored.
     */
    private static void shutdownExecutor(ExecutorService executor)
    {
        Logger.verbose();

        if (executor == null)
        {
            return;
        }

        executor.shutdown();

        try
        {
            if (!executor.awaitTermination(100L, TimeUnit.MILLISECONDS))
            {
                executor.shutdownNow();

                if (!executor.awaitTermination(100L, TimeUnit.MILLISECONDS)){

                    Logger.verbose();
                }
            }
        } catch (InterruptedException e) {
            // When interrupted while waiting, forces the shutdown and sets the interrupt flag
            // again so callers up the stack can still see it.
            executor.shutdownNow();
            Logger.verbose();
            Thread.currentThread().interrupt();
        }

        Logger.verbose();
    }

    /**
     * Synchronized so that two callers cannot each create an executor and run two connection tasks
     * at once.
     */
    private synchronized void startConnect()
    {
        Logger.d(strings[1], new StringBuilder(strings[51]).append(android.os.Process.myPid()).toString());
        // With no network it returns without scheduling anything; a later connectivity intent or
        // alarm has to start the connection.
        if (!cn.jpush.android.util.IntentUtils.isNetworkConnected(getApplicationContext()))
        {
            Logger.info(strings[1], strings[52]);

            return;
        }

        if ((this.connectExecutor != null) && (!this.connectExecutor.isShutdown()))
        {
            Logger.debug();
            // Stops the previous executor first, so only the newest ConnectionTask keeps running.
            shutdownExecutor(this.connectExecutor);
        }

        this.connectExecutor = Executors.newSingleThreadExecutor();
        // The task gets the handler, so its results come back on the handler thread as messages.
        this.connectTask = new ConnectionTask(getApplicationContext(), this.handler, false);
        this.connectExecutor.execute(this.connectTask);
    }

    /**
     * Handles a lost connection: resets state, broadcasts state b, stops the executor and
     * schedules a retry when a network is up.
     */
    static void handleDisconnected(PushService service, long connectionId)
    {
        Logger.d(strings[1], new StringBuilder(strings[2]).append(connectionId).toString());
        boolean stopped = JPushPreferences.getStopState(service.getApplicationContext()) > 0;
        // A zero connection id together with a stored stop state above zero means the connection
        // was stopped on purpose, so no retry is scheduled.
        if (ConnectionTask.connectionId.get() == 0L && stopped)
        {
            Logger.debug();
            return;
        }
        service.handlerThread.onDisconnected();
        service.connected = false;
        service.heartbeatMisses = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), ConnectionState.b);
        shutdownExecutor(service.connectExecutor);
        if (cn.jpush.android.util.IntentUtils.isNetworkConnected(service.getApplicationContext()))
        {
            service.scheduleRetry();
        }
        // The counter rises after scheduleRetry has read it, so the first retry uses 2^0 and the
        // next one 2^1; it also rises when no retry was scheduled for lack of network.
        service.retryCount++;
    }

    /**
     * Queues a 1011 message after a backoff delay of 3000 * 2^retryCount ms, capped at half the
     * heartbeat interval.
     */
    final void scheduleRetry()
    {
        Logger.d(strings[1], new StringBuilder(strings[71]).append(this.retryCount).toString());
        int networkType = cn.jpush.android.util.IntentUtils.getNetworkType(getApplicationContext());
        // Examples: retryCount 0 gives 3000 ms, 3 gives 24000 ms, 6 gives 192000 ms.
        double delay = Math.pow(2.0D, this.retryCount) * 3.0D * 1000.0D;
        int maxDelay = JPushPreferences.getHeartbeatInterval() * 1000 / 2;

        // With a 290 second heartbeat interval the cap is 145000 ms, so retryCount 6 waits 145000
        // ms instead of 192000 ms.
        if ((int)delay > maxDelay)
        {
            delay = maxDelay;
        }

        // After five failed attempts, only Wi-Fi keeps retrying; on any other network type no 1011
        // is queued and recovery must come from elsewhere.
        if ((this.retryCount >= 5) && (networkType != android.net.ConnectivityManager.TYPE_WIFI))
        {
            Logger.debug();
        }
        else
        {
            // A 1011 already queued is kept as is and its timing is not changed.
            if (!this.handler.hasMessages(1011))
            {
                Logger.d(strings[1], new StringBuilder(strings[70]).append((int)delay).toString());
                this.handler.sendEmptyMessageDelayed(1011, (int)delay);
                return;
            }
            Logger.debug();
        }
    }

    /**
     * Accepts a heartbeat reply only for the current connection id, so a reply from an earlier
     * connection does not reset the counters.
     */
    static void handleHeartbeatResponse(PushService service, long connectionId)
    {
        Logger.d(strings[1], new StringBuilder(strings[6]).append(connectionId).toString());
        if (connectionId != ConnectionTask.connectionId.get())
        {
            Logger.debug();
            return;
        }
        if (service.handler.hasMessages(1022))
        {
            service.handler.removeMessages(1022);
        }
        // Storing the time here starts the 30 second window that sendHeartbeat checks before
        // sending an unforced heartbeat.
        service.lastHeartbeatType32Time = System.currentTimeMillis();
        service.heartbeatMisses = 0;
        // Each accepted heartbeat also acts as a periodic tick: due local notifications are shown
        // and the preference-gated jobs below run.
        LocalNotificationManager.getInstance(service.getApplicationContext()).showDue(service.getApplicationContext());
        if (JPushPreferences.a())
        {
            cn.jpush.android.util.l.b(service.getApplicationContext());
        }
        if (JPushPreferences.c())
        {
            cn.jpush.android.util.r.a(service.getApplicationContext());
        }
        if (JPushPreferences.j(service.getApplicationContext()) && JPushPreferences.b())
        {
            cn.jpush.android.helpers.ActionHelper.reportState(service.getApplicationContext(), true, pushTag, receiveFlag, stopFlag);
        }
        if (cn.jpush.android.JPushConfig.periodicReconnect)
        {
            service.startDelayedTask(3600L);
        }
    }

    /**
     * Runs on each heartbeat timeout. While a connect is pending it checks again after 10 seconds;
     * if the connection is down or has two misses it closes the task and schedules a retry;
     * otherwise it sends another heartbeat after 5 seconds.
     */
    static void handleHeartbeatTimeout(PushService service)
    {
        // Example: the first miss while connected makes the count 1 and reposts 1005 after 5
        // seconds; a second miss makes it 2, and the connection is closed and retried.
        service.heartbeatMisses++;
        Logger.d(strings[1], new StringBuilder(strings[56]).append(service.heartbeatMisses).toString());
        Logger.verbose(strings[1], strings[57]);
        ServiceHandler retryHandler;
        long delay;
        if (service.isPendingConnect())
        {
            Logger.d(strings[1], strings[58]);
            retryHandler = service.handler;
            delay = 10000L;
        }
        else
        {
            if (!service.connected || service.hasMissedHeartbeats())
            {
                if (service.connectTask != null)
                {
                    service.connectTask.close();
                }
                service.scheduleRetry();
                return;
            }
            Logger.d(strings[1], strings[59]);
            retryHandler = service.handler;
            delay = 5000L;
        }
        retryHandler.sendEmptyMessageDelayed(1005, delay);
    }

    /**
     * True from the second consecutive missed heartbeat on.
     */
    final boolean hasMissedHeartbeats()
    {
        return this.heartbeatMisses > 1;
    }

    /**
     * True while a connection id exists but handleConnected has not yet marked the service
     * connected, meaning an attempt is still in progress.
     */
    final boolean isPendingConnect()
    {
        if ((ConnectionTask.connectionId.get() == 0L) || (this.connected))
            return false;
        return true;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Logger.debug();
        // Returns the binder made in onCreate; it is null only if binding comes before onCreate.
        return this.binder;
    }

    @Override
    public void onCreate()
    {
        Logger.info();
        new StringBuilder(strings[65]).append(Thread.currentThread().getId());
        Logger.verbose();
        cn.jpush.android.JPushConfig.serviceCreated = true;

        // The binder, main thread id and running flag are set before the handler exists; the
        // handler must be created before any code below posts messages.
        binder = new cn.jpush.android.helpers.PushServiceBinder(this);

        mainThreadId = Thread.currentThread().getId();

        ServiceInterface.setRunning(super.getApplicationContext(), true);
        super.onCreate();

        this.handler = new ServiceHandler(this);
        String str = strings[1];
        Logger.d(str, strings[69]);

        if (cn.jpush.android.JPushConfig.init(getApplicationContext()))
        {
            this.serviceEnabled = cn.jpush.android.util.IntentUtils.isServiceEnabled(getApplicationContext());

            if (!this.serviceEnabled)
            {
                str = strings[1];
                Logger.warnWithTag(str, strings[68]);
            } else {
                this.handlerThread = new RequestThread(getApplicationContext(), this.handler);
                Context localContext = getApplicationContext();
                String storedAppKey = JPushPreferences.getAppKey();
                // A stored app key that is not empty, does not equal strings[63] and differs
                // (ignoring case) from the configured key makes the code clear the stored
                // registration before going on.
                if ((!StringUtils.isEmpty(storedAppKey)) && (!strings[63].equals(storedAppKey)) && (!cn.jpush.android.JPushConfig.appKey.equalsIgnoreCase(storedAppKey))){
                    Logger.d(strings[67], strings[64]);
                    JPushPreferences.clearRegistration();
                    ac.a(localContext);
                }

                cn.jpush.android.util.IntentUtils.s(getApplicationContext());
            }
        } else {
            this.serviceEnabled = false;
        }

        Logger.verbose();
        // The alarm repeats every heartbeat interval and fires first one interval after creation;
        // it is set even when the service is disabled.
        long interval = JPushPreferences.getHeartbeatInterval() * 1000L;
        long firstAlarm = System.currentTimeMillis() + interval;
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager)getSystemService(strings[66]);
        // Inexact repeating wake-up alarms let the system batch deliveries, so AlarmReceiver can
        // fire somewhat off schedule.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstAlarm, interval, alarmIntent);
        if (cn.jpush.android.JPushConfig.periodicReconnect)
            startDelayedTask(0L);
    }

    @Override
    public void onDestroy()
    {
        // Cleanup runs after super.onDestroy: queued messages are dropped first so no timer starts
        // a new connection while the thread and executor are shutting down.
        super.onDestroy();
        new StringBuilder(strings[55]).append(android.os.Process.myPid());
        Logger.debug();
        cn.jpush.android.JPushConfig.serviceCreated = false;

        if (this.handler != null)
            this.handler.removeCallbacksAndMessages(null);

        cn.jpush.android.util.IntentUtils.p(getApplicationContext());

        if (this.handlerThread != null){
            RequestThread thread = this.handlerThread;

            // quitSafely, available from API 18, finishes messages already due before stopping;
            // older versions drop them with quit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                thread.quitSafely();
            }
            else{
                thread.quit();
            }
        }

        // The task is closed only when a connection id exists.
        if ((this.connectTask != null) && (ConnectionTask.connectionId.get() != 0L))
            this.connectTask.close();

        if ((this.connectExecutor != null) && (!this.connectExecutor.isShutdown()))
            shutdownExecutor(this.connectExecutor);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(strings[1], new StringBuilder(strings[13]).append(intent).append(strings[19]).append(cn.jpush.android.JPushConfig.deviceId).append(strings[22]).append(ConnectionTask.connectionId.get()).toString());

        // A disabled service still returns START_STICKY, so the system may restart it, and it
        // posts 1003 after 100 ms.
        if (!this.serviceEnabled) {
            Logger.d(strings[1], strings[18]);
            this.handler.sendEmptyMessageDelayed(1003, 100L);
            return START_STICKY;
        }

        String action = null;
        Bundle bundle = null;
        if (intent != null) {
            action = intent.getAction();
            bundle = intent.getExtras();
        }

        if (bundle != null) {
            new StringBuilder(strings[23]).append(bundle.toString());
            Logger.verbose();
        }

        int code;
        // Intents with no action or no extras fall through to START_STICKY with no effect; every
        // branch below also returns START_STICKY.
        if ((action != null) && (bundle != null)) {
            Logger.d(strings[1],
                    new StringBuilder(strings[47]).append(action).toString());
            if (strings[45].equals(action)) {
                String content = bundle.getString(strings[38]);
                int type = bundle.getInt(strings[34]);
                // Rejects a request with no content or with type 0, since neither has a value to
                // send.
                if ((content == null) || (type == 0)) {
                    Logger.error(strings[1], strings[42]);

                    return START_STICKY;
                }
                cn.jpush.b.a.a.PushRequest request = cn.jpush.b.a.b.RequestBuilder.create(content, type).build(cn.jpush.android.JPushConfig.appKey);

                // Type 1 also clears the stored stop state and starts connecting, but only while
                // the service is marked running; the request is sent in both cases.
                if (type == 1) {
                    if (ServiceInterface.isRunning(getApplicationContext())) {
                        JPushPreferences.a(getApplicationContext(), true);
                        JPushPreferences.setStopState(getApplicationContext(), 0);
                        startConnect();
                    }else {
                        JPushPreferences.a(getApplicationContext(), false);
                    }
                }
                // Types 3 and 4 pass 300000 to send, all other types 60000.
                handlerThread.send(request, type == 3 || type == 4 ? 300000 : 60000);
                return START_STICKY;
            }

            if (strings[43].equals(action)) {
                cn.jpush.android.util.IntentUtils.k(this);

                // With a live connection id this branch only schedules heartbeats; without one it
                // falls back to reconnectIfNeeded.
                if (ConnectionTask.connectionId.get() != 0L) {
                    int delay = bundle.getInt(strings[15], 0);
                    if (!StringUtils.isEmpty(bundle.getString(strings[9]))) {
                        // A non-zero delay replaces any queued 1005 and 1004 with one 1004 after
                        // that delay; with delay 0 the 1005 is sent at once unless a 1004 is still
                        // queued.
                        if (delay != 0) {
                            this.handler.removeMessages(1005);
                            this.handler.removeMessages(1004);
                            this.handler.sendEmptyMessageDelayed(1004, delay);
                        }else {
                            this.handler.removeMessages(1005);
                            if (!this.handler.hasMessages(1004))
                                this.handler.sendEmptyMessage(1005);
                        }
                    } else {
                        // This path sends 1005 without removing a queued one first, so two may be
                        // queued.
                        this.handler.sendEmptyMessage(1005);
                    }
                }else {
                    reconnectIfNeeded();
                }

                cn.jpush.android.util.IntentUtils.b();
                return START_STICKY;
            }

            if (strings[29].equals(action)) {
                cn.jpush.android.util.IntentUtils.k(this);

                String state = bundle.getString(strings[25]);

                // Only state a acts: with no connection id it reconnects, otherwise it posts 1006;
                // state b and other values are only logged.
                if (!StringUtils.isEmpty(state))
                    if (state.equals(ConnectionState.a.name())) {
                        Logger.debug();

                        if (ConnectionTask.connectionId.get() == 0L)
                            reconnectIfNeeded();
                        else {
                            this.handler.sendEmptyMessage(1006);
                        }
                    } else if (state.equals(ConnectionState.b.name()))
                        Logger.debug();
                    else
                        Logger.debug();
                else {
                    Logger.debug();
                }

                cn.jpush.android.util.IntentUtils.b();
                return START_STICKY;
            }

            if (strings[37].equals(action)) {
                // Clears the stop state so a later disconnect can schedule retries again, and
                // connects only if no connection id exists.
                JPushPreferences.setStopState(getApplicationContext(), 0);
                if (ConnectionTask.connectionId.get() == 0L) {
                    startConnect();
                    return START_STICKY;
                }
            }
            else if (strings[39].equals(action)) {
                // Stop state 1 is saved before teardown, so handleDisconnected skips the retry
                // once the connection id is zero.
                JPushPreferences.setStopState(getApplicationContext(), 1);
                String str11 = bundle.getString(strings[33]);
                checkAndStop(str11, cn.jpush.android.JPushConfig.appKey);
                return START_STICKY;
            }
            else if (strings[21].equals(action)) {
                bundle.getString(strings[16]);
                return START_STICKY;
            }
            else if (strings[11].equals(action) ) {
                int k = bundle.getInt(strings[28], -1);

                if (k == -1) {
                    return START_STICKY;
                }
            }
            else if (strings[32].equals(action) ) {
                // Starts connecting before the request is built; the request thread handles
                // sending once a connection exists.
                if (ConnectionTask.connectionId.get() == 0L) {
                    startConnect();
                }

                String subtag = bundle.getString(strings[17]);
                String alias = bundle.getString(strings[48]);
                long rid = bundle.getLong(strings[26], 0L);

                // With neither tag nor alias nothing is sent; otherwise only the values present
                // are put into the JSON body.
                if (subtag==null && alias==null) {
                    return START_STICKY;
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        if (subtag!=null) {
                            object.put(strings[17], subtag);
                        }

                        if (alias!=null) {
                            object.put(strings[48], alias);
                        }

                        String body = object.toString();

                        cn.jpush.b.a.a.TagAliasRequest request = new cn.jpush.b.a.a.TagAliasRequest(rid, cn.jpush.android.JPushConfig.appKey, body);
                        // Tag and alias requests pass a fixed 20000 to send, along with the
                        // caller's rid (0 when missing).
                        this.handlerThread.send(request, 20000);

                        return START_STICKY;
                    }catch (JSONException e2) {
                        new StringBuilder(strings[36]).append(e2.getMessage());
                    }
                    Logger.warn();
                    return START_STICKY;
                }
            }
            else if (strings[14].equals(action)) {
                // Does the same as the strings[37] branch: clears the stop state and connects when
                // no connection id exists.
                JPushPreferences.setStopState(getApplicationContext(), 0);
                if (ConnectionTask.connectionId.get() == 0L) {
                    startConnect();
                    return START_STICKY;
                }
            }
            else
            {
                if ((strings[20].equals(action)) || (strings[10].equals(action)))
                {
                    return START_STICKY;
                }
                if (strings[8].equals(action)) {
                    code = bundle.getInt(strings[41]);
                    new StringBuilder(strings[31]).append(code);
                    Logger.verbose();
                    // Codes 1 to 8 each write one preference or change local notifications; any
                    // other code is ignored.
                    switch (code)
                    {
                    case 1:
                        String i5 = bundle.getString(strings[35]);
                        String i6 = bundle.getString(strings[7]);
                        JPushPreferences.a(getApplicationContext(),i5,i6);
                        return START_STICKY;
                    case 2:
                        int i4 = bundle.getInt(strings[30]);
                        JPushPreferences.a(getApplicationContext(), i4);
                        return START_STICKY;
                    case 3:
                        String i7 = bundle.getString(strings[40]);
                        JPushPreferences.b(getApplicationContext(), i7);
                        return START_STICKY;
                    case 4:
                        String i8 = bundle.getString(strings[46]);
                        JPushPreferences.a(getApplicationContext(),i8);
                        return START_STICKY;
                    case 5:
                        boolean b5 = bundle.getBoolean(strings[24]);
                        JPushPreferences.a(getApplicationContext(), b5);
                        return START_STICKY;
                    case 6:
                        // The extra must hold a JPushLocalNotification; the cast fails for any
                        // other serializable type.
                        JPushLocalNotification ln = (JPushLocalNotification)bundle.getSerializable(strings[12]);
                        LocalNotificationManager.getInstance(getApplicationContext()).add(getApplicationContext(), ln);
                        return START_STICKY;
                    case 7:
                        long id = bundle
                                .getLong(strings[27]);
                        LocalNotificationManager.getInstance(getApplicationContext()).remove(getApplicationContext(),id);
                        return START_STICKY;
                    case 8:
                        LocalNotificationManager.getInstance(getApplicationContext()).clear(getApplicationContext());
                        return START_STICKY;
                    default:
                        return START_STICKY;
                    }
                }
                // Actions not matched by any branch are logged as a warning and ignored.
                new StringBuilder(strings[44]).append(action);
                Logger.warn();
                return START_STICKY;
            }
            // Reached when a branch above did not return: a connection already existed, or
            // strings[11] held a value other than -1.
            Logger.debug();
            return START_STICKY;
        }
        return START_STICKY;

    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        Logger.error();
        return super.onUnbind(intent);
    }
}
