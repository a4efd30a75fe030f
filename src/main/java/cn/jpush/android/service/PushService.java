package cn.jpush.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import cn.jpush.android.a_2;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.util.ac;
import cn.jpush.android.util.ai;
import cn.jpush.android.util.z;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service
{
    public static String pushTag = "";
    static final String[] strings;
    public static boolean stopFlag = false;
    public static long mainThreadId = 0L;
    boolean connected = false;
    ExecutorService connectExecutor;
    k connectTask;
    m handler;
    n handlerThread;
    int heartbeatMisses = 0;
    private cn.jpush.android.c binder = null;
    public static boolean receiveFlag = false;
    int retryCount = 0;
    private boolean serviceEnabled = true;
    long lastHeartbeatType32Time = 0L;

    static {
        String[] arrayOfString = new String[72];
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
        return new String(arrayOfChar).intern();
    }

    final void reconnectIfNeeded()
    {
        z.a(strings[1], strings[4]);
        if (isPendingConnect())
        {
            z.b(strings[1], strings[3]);
            return;
        }
        if ((connected) && (!hasMissedHeartbeats()))
        {
            z.b(strings[1], strings[5]);
            return;
        }
        this.handler.removeMessages(1011);
        this.handler.removeMessages(1005);
        startConnect();
    }

    private void startDelayedTask(long paramLong)
    {
        z.b();
        new Thread(new l(this, paramLong)).start();
    }

    static void handleConnected(PushService service, long connectionId)
    {
        z.b(strings[1], new StringBuilder(strings[0]).append(connectionId).toString());
        service.connected = true;
        service.retryCount = 0;
        service.heartbeatMisses = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), a.a);
        service.handler.sendEmptyMessageDelayed(1005, 15000L);
        service.handlerThread.a();
    }

    static void logConnectionError(PushService service, long connectionId, int code)
    {
        z.b(strings[1], new StringBuilder(strings[54]).append(connectionId).append(strings[53]).append(code).toString());
    }

    static void stopExecutor(PushService service, ExecutorService executor)
    {
        shutdownExecutor(executor);
    }

    static void sendHeartbeat(PushService service, boolean force)
    {
        if (force || System.currentTimeMillis() - service.lastHeartbeatType32Time >= 30000L)
        {
            z.b(strings[1], strings[62]);
            service.handler.removeMessages(1005);
            if (!k.b.get() && service.connected)
            {
                Long uid = a_2.k();
                int sid = a_2.i();
                long t = a_2.t();
                short imLoginFlag = ConnectingHelper.getIMLoginFlag();
                new StringBuilder(strings[61]).append(t).append(strings[60]).append(imLoginFlag);
                z.b();
                PushProtocol.HbJPush(k.a.get(), uid, sid, t, imLoginFlag);
                if (!service.handler.hasMessages(1022))
                {
                    service.handler.sendEmptyMessageDelayed(1022, 10000L);
                }
                return;
            }
        }
        z.a();
    }

    private void checkAndStop(String paramString1, String paramString2)
    {
        try
        {
            new StringBuilder(strings[50]).append(paramString2);
            z.b();

            if (ai.a(paramString1) || ai.a(paramString2)){
                String.format(strings[49], new Object[] { paramString1, paramString2 });
                z.e();
            }
        }
        catch (Exception localException)
        {
            if (handler.hasMessages(1005))
            {
                z.a();
                handler.removeMessages(1005);
            }

            ConnectingHelper.sendConnectionChanged(getApplicationContext(), a.b);

            if (connectTask == null) {
                z.d();
            } else {
                connectTask.a();
            }

            handlerThread.b();
            stopSelf();
            return;
        } catch (Throwable localThrowable){
            if (handler.hasMessages(1005))
            {
                z.a();
                handler.removeMessages(1005);
            }
            ConnectingHelper.sendConnectionChanged(getApplicationContext(), a.b);
            if (connectTask == null) {
                z.d();
            } else {
                connectTask.a();
            }
            handlerThread.b();
            stopSelf();

            throw localThrowable;
        }

        if (handler.hasMessages(1005))
        {
            z.a();
            handler.removeMessages(1005);
        }

        ConnectingHelper.sendConnectionChanged(getApplicationContext(), a.b);

        if (connectTask == null) {
            z.d();
        } else {
            connectTask.a();
        }

        handlerThread.b();
        stopSelf();
    }

    private static void shutdownExecutor(ExecutorService paramExecutorService)
    {
        z.a();

        if (paramExecutorService == null)
        {
            return;
        }

        paramExecutorService.shutdown();

        try
        {
            if (!paramExecutorService.awaitTermination(100L, TimeUnit.MILLISECONDS))
            {
                paramExecutorService.shutdownNow();

                if (!paramExecutorService.awaitTermination(100L, TimeUnit.MILLISECONDS)){

                    z.a();
                }
            }
        } catch (InterruptedException e) {
            paramExecutorService.shutdownNow();
            z.a();
            Thread.currentThread().interrupt();
        }

        z.a();
    }

    private synchronized void startConnect()
    {
        z.b(strings[1], new StringBuilder(strings[51]).append(android.os.Process.myPid()).toString());
        if (!cn.jpush.android.util.a.b(getApplicationContext()))
        {
            z.c(strings[1], strings[52]);

            return;
        }

        if ((this.connectExecutor != null) && (!this.connectExecutor.isShutdown()))
        {
            z.b();
            shutdownExecutor(this.connectExecutor);
        }

        this.connectExecutor = Executors.newSingleThreadExecutor();
        this.connectTask = new k(getApplicationContext(), this.handler, false);
        this.connectExecutor.execute(this.connectTask);
    }

    static void handleDisconnected(PushService service, long connectionId)
    {
        z.b(strings[1], new StringBuilder(strings[2]).append(connectionId).toString());
        boolean stopped = a_2.c(service.getApplicationContext()) > 0;
        if (k.a.get() == 0L && stopped)
        {
            z.b();
            return;
        }
        service.handlerThread.b();
        service.connected = false;
        service.heartbeatMisses = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), a.b);
        shutdownExecutor(service.connectExecutor);
        if (cn.jpush.android.util.a.b(service.getApplicationContext()))
        {
            service.scheduleRetry();
        }
        service.retryCount++;
    }

    final void scheduleRetry()
    {
        z.b(strings[1], new StringBuilder(strings[71]).append(this.retryCount).toString());
        int i = cn.jpush.android.util.a.f(getApplicationContext());
        double d = Math.pow(2.0D, this.retryCount) * 3.0D * 1000.0D;
        int j = a_2.n() * 1000 / 2;

        if ((int)d > j)
        {
            d = j;
        }

        if ((this.retryCount >= 5) && (i != 1))
        {
            z.b();
        }
        else
        {
            if (!this.handler.hasMessages(1011))
            {
                z.b(strings[1], new StringBuilder(strings[70]).append((int)d).toString());
                this.handler.sendEmptyMessageDelayed(1011, (int)d);
                return;
            }
            z.b();
        }
    }

    static void handleHeartbeatResponse(PushService service, long connectionId)
    {
        z.b(strings[1], new StringBuilder(strings[6]).append(connectionId).toString());
        if (connectionId != k.a.get())
        {
            z.b();
            return;
        }
        if (service.handler.hasMessages(1022))
        {
            service.handler.removeMessages(1022);
        }
        service.lastHeartbeatType32Time = System.currentTimeMillis();
        service.heartbeatMisses = 0;
        h.a(service.getApplicationContext()).d(service.getApplicationContext());
        if (a_2.a())
        {
            cn.jpush.android.util.l.b(service.getApplicationContext());
        }
        if (a_2.c())
        {
            cn.jpush.android.util.r.a(service.getApplicationContext());
        }
        if (a_2.j(service.getApplicationContext()) && a_2.b())
        {
            cn.jpush.android.helpers.g.a(service.getApplicationContext(), true, pushTag, receiveFlag, stopFlag);
        }
        if (cn.jpush.android.e.m)
        {
            service.startDelayedTask(3600L);
        }
    }

    static void handleHeartbeatTimeout(PushService service)
    {
        service.heartbeatMisses++;
        z.b(strings[1], new StringBuilder(strings[56]).append(service.heartbeatMisses).toString());
        z.a(strings[1], strings[57]);
        m retryHandler;
        long delay;
        if (service.isPendingConnect())
        {
            z.b(strings[1], strings[58]);
            retryHandler = service.handler;
            delay = 10000L;
        }
        else
        {
            if (!service.connected || service.hasMissedHeartbeats())
            {
                if (service.connectTask != null)
                {
                    service.connectTask.a();
                }
                service.scheduleRetry();
                return;
            }
            z.b(strings[1], strings[59]);
            retryHandler = service.handler;
            delay = 5000L;
        }
        retryHandler.sendEmptyMessageDelayed(1005, delay);
    }

    final boolean hasMissedHeartbeats()
    {
        return this.heartbeatMisses > 1;
    }

    final boolean isPendingConnect()
    {
        if ((k.a.get() == 0L) || (this.connected))
            return false;
        return true;
    }

    @Override
    public IBinder onBind(Intent paramIntent)
    {
        z.b();
        return this.binder;
    }

    @Override
    public void onCreate()
    {
        z.c();
        new StringBuilder(strings[65]).append(Thread.currentThread().getId());
        z.a();
        cn.jpush.android.e.l = true;

        binder = new cn.jpush.android.helpers.c(this);

        mainThreadId = Thread.currentThread().getId();

        ServiceInterface.b(super.getApplicationContext(), true);
        super.onCreate();

        this.handler = new m(this);
        String str = strings[1];
        z.b(str, strings[69]);

        if (cn.jpush.android.e.a(getApplicationContext()))
        {
            this.serviceEnabled = cn.jpush.android.util.a.o(getApplicationContext());

            if (!this.serviceEnabled)
            {
                str = strings[1];
                z.d(str, strings[68]);
            } else {
                this.handlerThread = new n(getApplicationContext(), this.handler);
                Context localContext = getApplicationContext();
                String _app = a_2.y();
                if ((!ai.a(_app)) && (!strings[63].equals(_app)) && (!cn.jpush.android.e.f_3.equalsIgnoreCase(_app))){
                    z.b(strings[67], strings[64]);
                    a_2.v();
                    ac.a(localContext);
                }

                cn.jpush.android.util.a.s(getApplicationContext());
            }
        }

        z.a();
        long l1 = a_2.n() * 1000L;
        long l2 = System.currentTimeMillis() + l1;
        PendingIntent localPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
        AlarmManager localAlarmManager = (AlarmManager)getSystemService(strings[66]);
        localAlarmManager.setInexactRepeating(0, l2, l1, localPendingIntent);
        if (cn.jpush.android.e.m)
            startDelayedTask(0L);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        new StringBuilder(strings[55]).append(android.os.Process.myPid());
        z.b();
        cn.jpush.android.e.l = false;

        if (this.handler != null)
            this.handler.removeCallbacksAndMessages(null);

        cn.jpush.android.util.a.p(getApplicationContext());

        if (this.handlerThread != null){
            n localn = this.handlerThread;

            if (Build.VERSION.SDK_INT >= 18){
                localn.quitSafely();
            }
            else{
                localn.quit();
            }
        }

        if ((this.connectTask != null) && (k.a.get() != 0L))
            this.connectTask.a();

        if ((this.connectExecutor != null) && (!this.connectExecutor.isShutdown()))
            shutdownExecutor(this.connectExecutor);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int j) {
        z.b(strings[1], new StringBuilder(strings[13]).append(intent).append(strings[19]).append(cn.jpush.android.e.c).append(strings[22]).append(k.a.get()).toString());

        if (!this.serviceEnabled) {
            z.b(strings[1], strings[18]);
            this.handler.sendEmptyMessageDelayed(1003, 100L);
            return 1;
        }

        String str16 = null;
        Bundle bundle = null;
        if (intent != null) {
            str16 = intent.getAction();
            bundle = intent.getExtras();
        }

        if (bundle != null) {
            new StringBuilder(strings[23]).append(bundle.toString());
            z.a();
        }

        int m;
        if ((str16 != null) && (bundle != null)) {
            z.b(strings[1],
                    new StringBuilder(strings[47]).append(str16).toString());
            if (strings[45].equals(str16)) {
                String str14 = bundle.getString(strings[38]);
                int n = bundle.getInt(strings[34]);
                if ((str14 == null) || (n == 0)) {
                    z.e(strings[1], strings[42]);

                    return 1;
                }
                cn.jpush.b.a.a.b request = cn.jpush.b.a.b.q.a(str14, n).a(cn.jpush.android.e.f_3);

                if (n == 1) {
                    if (ServiceInterface.d(getApplicationContext())) {
                        a_2.a(getApplicationContext(), true);
                        a_2.b(getApplicationContext(), 0);
                        startConnect();
                    }else {
                        a_2.a(getApplicationContext(), false);
                    }
                }
                handlerThread.a(request, n == 3 || n == 4 ? 300000 : 60000);
                return 1;
            }

            if (strings[43].equals(str16)) {
                cn.jpush.android.util.a.k(this);

                if (k.a.get() != 0L) {
                    int i7 = bundle.getInt(strings[15], 0);
                    if (!ai.a(bundle.getString(strings[9]))) {
                        if (i7 != 0) {
                            this.handler.removeMessages(1005);
                            this.handler.removeMessages(1004);
                            this.handler.sendEmptyMessageDelayed(1004, i7);
                        }else {
                            this.handler.removeMessages(1005);
                            if (!this.handler.hasMessages(1004))
                                this.handler.sendEmptyMessage(1005);
                        }
                    } else {
                        this.handler.sendEmptyMessage(1005);
                    }
                }else {
                    reconnectIfNeeded();
                }

                cn.jpush.android.util.a.b();
                return 1;
            }

            if (strings[29].equals(str16)) {
                cn.jpush.android.util.a.k(this);

                String str13 = bundle.getString(strings[25]);

                if (!ai.a(str13))
                    if (str13.equals(a.a.name())) {
                        z.b();

                        if (k.a.get() == 0L)
                            reconnectIfNeeded();
                        else {
                            this.handler.sendEmptyMessage(1006);
                        }
                    } else if (str13.equals(a.b.name()))
                        z.b();
                    else
                        z.b();
                else {
                    z.b();
                }

                cn.jpush.android.util.a.b();
                return 1;
            }

            if (strings[37].equals(str16)) {
                a_2.b(getApplicationContext(), 0);
                if (k.a.get() == 0L) {
                    startConnect();
                    return 1;
                }
            }
            else if (strings[39].equals(str16)) {
                a_2.b(getApplicationContext(), 1);
                String str11 = bundle.getString(strings[33]);
                checkAndStop(str11, cn.jpush.android.e.f_3);
                return 1;
            }
            else if (strings[21].equals(str16)) {
                bundle.getString(strings[16]);
                return 1;
            }
            else if (strings[11].equals(str16) ) {
                int k = bundle.getInt(strings[28], -1);

                if (k == -1) {
                    return 1;
                }
            }
            else if (strings[32].equals(str16) ) {
                if (k.a.get() == 0L) {
                    startConnect();
                }

                String subtag = bundle.getString(strings[17]);
                String alias = bundle.getString(strings[48]);
                long l5 = bundle.getLong(strings[26], 0L);

                if (subtag==null && alias==null) {
                    return 1;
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

                        cn.jpush.b.a.a.l localL4 = new cn.jpush.b.a.a.l(l5, cn.jpush.android.e.f_3, body);
                        this.handlerThread.a(localL4, 20000);

                        return 1;
                    }catch (JSONException e2) {
                        new StringBuilder(strings[36]).append(e2.getMessage());
                    }
                    z.d();
                    return 1;
                }
            }
            else if (strings[14].equals(str16)) {
                a_2.b(getApplicationContext(), 0);
                if (k.a.get() == 0L) {
                    startConnect();
                    return 1;
                }
            }
            else
            {
                if ((strings[20].equals(str16)) || (strings[10].equals(str16)))
                {
                    return 1;
                }
                if (strings[8].equals(str16)) {
                    m = bundle.getInt(strings[41]);
                    new StringBuilder(strings[31]).append(m);
                    z.a();
                    switch (m)
                    {
                    case 1:
                        String i5 = bundle.getString(strings[35]);
                        String i6 = bundle.getString(strings[7]);
                        a_2.a(getApplicationContext(),i5,i6);
                        return 1;
                    case 2:
                        int i4 = bundle.getInt(strings[30]);
                        a_2.a(getApplicationContext(), i4);
                        return 1;
                    case 3:
                        String i7 = bundle.getString(strings[40]);
                        a_2.b(getApplicationContext(), i7);
                        return 1;
                    case 4:
                        String i8 = bundle.getString(strings[46]);
                        a_2.a(getApplicationContext(),i8);
                        return 1;
                    case 5:
                        boolean b5 = bundle.getBoolean(strings[24]);
                        a_2.a(getApplicationContext(), b5);
                        return 1;
                    case 6:
                        JPushLocalNotification ln = (JPushLocalNotification)bundle.getSerializable(strings[12]);
                        h.a(getApplicationContext()).a(getApplicationContext(), ln);
                        return 1;
                    case 7:
                        long id = bundle
                                .getLong(strings[27]);
                        h.a(getApplicationContext()).a(getApplicationContext(),id);
                        return 1;
                    case 8:
                        h.a(getApplicationContext()).b(getApplicationContext());
                        return 1;
                    default:
                        return 1;
                    }
                }
                new StringBuilder(strings[44]).append(str16);
                z.d();
                return 1;
            }
            z.b();
            return 1;
        }
        return 1;

    }

    @Override
    public boolean onUnbind(Intent paramIntent)
    {
        z.e();
        return super.onUnbind(paramIntent);
    }
}
