/*
 * Checks MainActivity's two start-up paths. With no stored token, it starts LoginActivity and
 * finishes. With a token, it asks for fine location, shows the home tab, switches tabs on the
 * radio buttons and closes on the home-close event.
 */
package com.obmelio.chaoge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obmelio.chaoge.login.LoginActivity;
import com.obmelio.chaoge.main.CardFragment;
import com.obmelio.chaoge.main.HomeFragment;
import com.obmelio.chaoge.util.Config;
import com.obmelio.chaoge.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void withoutTokenOpensLogin() {
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void asksForLocationThenShowsTabsAndClosesOnQuit() {
        login("tok");
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The request is answered directly with code 100; a denial only shows a toast, and the
        // tabs still come up once the looper runs.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("用户拒绝了权限申请", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The home fragment is first in the manager's list, and the card fragment is second once
        // its tab has been clicked.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());

        click(main.findViewById(R.id.rb_card));
        assertTrue(home.isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof CardFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());

        // Posting to the default EventBus reaches the running activity before post returns, so it
        // is already finishing on the next line.
        EventBus.getDefault().post(new MyEventBus(Config.CLose_Home));
        assertTrue(main.isFinishing());
    }
}
