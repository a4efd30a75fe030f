/*
 * Checks that PushServiceConnection publishes the service's binder in ServiceHolder.remoteService
 * on connect and clears it on disconnect. The service is built with Robolectric and its create
 * step is expected to throw, yet its binder can still be taken from onBind. That binder is
 * registered with the shadow application so bindService delivers it to the connection. The main
 * looper is idled after binding and again after unbinding because the connection callbacks are
 * only delivered then.
 */
package cn.jpush.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.jpush.android.service.PushService;

@RunWith(RobolectricTestRunner.class)
public class PushServiceConnectionTest {

    @Test
    public void bindingHandsTheServiceBinderOverAndUnbindingClearsIt() {
        ServiceController<PushService> controller = Robolectric.buildService(PushService.class);
        // onCreate makes the binder, then stops where the alarm manager's hidden name finds none.
        assertThrows(NullPointerException.class, controller::create);
        // onBind still returns the binder even though onCreate threw.
        IBinder binder = controller.get().onBind(new Intent());

        Application app = RuntimeEnvironment.getApplication();
        // Registering the component makes bindService hand this exact binder to the connection,
        // which assertSame relies on.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class), binder);
        PushServiceConnection connection = new PushServiceConnection();
        app.bindService(new Intent(app, PushService.class), connection, Context.BIND_AUTO_CREATE);
        // onServiceConnected is only delivered when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(binder, ServiceHolder.remoteService);

        app.unbindService(connection);
        // The disconnect callback also needs the looper to run before the holder is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ServiceHolder.remoteService);
    }
}
