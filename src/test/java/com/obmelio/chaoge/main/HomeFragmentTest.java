/*
 * Exercises HomeFragment inside a logged-in MainActivity: locating the user's city and reporting
 * it to the API, the failure path with no location, picking a city by hand, the phone dialog and
 * the search button. start grants fine location, can plant a GPS fix, stores a token and returns
 * the first fragment. Requests are checked through asked, which needs one request line to contain
 * every listed part.
 */
package com.obmelio.chaoge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ListView;

import com.obmelio.chaoge.AppTest;
import com.obmelio.chaoge.MainActivity;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.city.SelectCityActivity;
import com.obmelio.chaoge.util.Config;
import com.obmelio.chaoge.util.MyEventBus;
import com.obmelio.chaoge.web.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTest {

    private HomeFragment start(boolean located) {
        Context app = RuntimeEnvironment.getApplication();
        // Granted up front, so the fragment can read the location without a permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (located) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // asked matches by substring, so longitude=121.5432 in the check matches the full
            // 121.543219 sent, and likewise for latitude.
            location.setLongitude(121.543219);
            location.setLatitude(31.230416);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        login("tok");
        MainActivity main = launch(MainActivity.class, null);
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void locatesTheCityAndSetsItForTheUser() throws Exception {
        HomeFragment home = start(true);
        // Waiting for the later SetUserCity request leaves time for the city lookup before it to
        // have been sent as well.
        waitFor(() -> asked("SetUserCity"));
        assertTrue(asked("GetCurrentCity", "longitude=121.5432", "latitude=31.2304"));
        assertTrue(asked("SetUserCity", "cityID=2", "Token=tok"));
        assertEquals("上海市", home.btnAddress.getText().toString());
    }

    @Test
    public void noLocationSendsNothing() {
        start(false);
        // Without a last known fix the fragment only shows a toast, and no city lookup goes out.
        assertEquals("定位失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("GetCurrentCity"));
    }

    @Test
    public void pickedCityReachesHomeAndTheServer() throws Exception {
        HomeFragment home = start(false);
        click(home.btnAddress);
        Intent intent = nextStarted();
        assertEquals(SelectCityActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("选择城市", intent.getStringExtra("address"));
        SelectCityActivity city = launch(SelectCityActivity.class, intent);
        final ListView list = (ListView) city.findViewById(R.id.lv_city);
        // The city list fills only after the API answers, so its adapter is awaited before
        // counting.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        // Position 3 of the five cities is sent as cityID 4 here, once the choice has reached the
        // home button.
        shadowOf(list).performItemClick(3);
        assertTrue(city.isFinishing());
        assertEquals("深圳市", home.btnAddress.getText().toString());
        waitFor(() -> asked("SetUserCity"));
        assertTrue(asked("SetUserCity", "cityID=4", "Token=tok"));

        // A Status other than 1 shows the server's Result text.
        Bundle unknown = new Bundle();
        unknown.putInt("code", 99);
        // The event goes straight to the fragment's handler, with a bundle code of 99 standing in
        // place of a city the server knows.
        home.EventBus(new MyEventBus(Config.SetUserCity, unknown));
        waitFor(() -> "城市不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("城市不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneDialogDialsOnlyOnOk() {
        HomeFragment home = start(false);
        click(home.btnPhone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel dismisses the dialog and starts nothing; only OK starts the dial intent, using
        // the number in app_phone.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        click(home.btnPhone);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + home.getString(R.string.app_phone), dial.getDataString());
    }

    @Test
    public void searchButtonOpensSearch() {
        // The search button opens SearchActivity directly, with nothing sent to the API first.
        click(start(false).btnSearch);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
