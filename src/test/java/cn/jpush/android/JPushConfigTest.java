package cn.jpush.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.obmelio.chaoge.ChaogeApplication;
import com.obmelio.chaoge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.PushProtocol;

@RunWith(RobolectricTestRunner.class)
public class JPushConfigTest {

    @Test
    public void initReadsThePackageAndStopsWithoutAnAppKey() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the app's own application class, so init has already run once at startup.
        assertTrue(app instanceof ChaogeApplication); // its onCreate has run init
        assertEquals(R.drawable.ic_launcher, JPushConfig.appIcon);
        assertEquals(app.getString(R.string.app_name), JPushConfig.appLabel);
        assertEquals(1, JPushConfig.versionCode);
        assertEquals("1.0", JPushConfig.versionName);
        assertTrue(JPushConfig.startTime > 0); // the bootstrap's
        assertNull(JPushConfig.appKey); // no meta-data to look the (hidden) app key up in

        // No success yet, so a second call runs again, through the device utilities, and stops at the same place.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Cleared so the next assert proves this call read the package again.
        JPushConfig.packageName = null;
        assertFalse(JPushConfig.init(app));
        assertEquals("device-1", JPushConfig.deviceId);
        assertEquals(app.getPackageName(), JPushConfig.packageName);

        // A too old native library stops it before it reads the package.
        JPushConfig.packageName = null;
        // A library version of 199 is too old. The finally restores the value so later tests see a
        // current library.
        PushProtocol.sdkVersion = 199;
        try {
            assertFalse(JPushConfig.init(app));
        } finally {
            PushProtocol.sdkVersion = 300;
        }
        // Still null: the version check returned before the package was read.
        assertNull(JPushConfig.packageName);
    }
}
