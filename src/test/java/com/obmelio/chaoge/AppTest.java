package com.obmelio.chaoge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.obmelio.chaoge.server.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.concurrent.Callable;

/** The app's screens under Robolectric, with the API stand-in at the chaoge.api setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startApi() throws Exception {
        // A system property lasts the whole JVM, so ApiServer starts once for all test classes,
        // not once per test.
        if (System.getProperty("chaoge.api.started") == null) {
            // The port comes from the chaoge.api URI, and an unset property throws here.
            ApiServer.start(URI.create(System.getProperty("chaoge.api")).getPort());
            System.setProperty("chaoge.api.started", "yes");
        }
        // Cleared before each test, so asked() sees only this test's requests.
        ApiServer.requests.clear();
    }

    protected static void login(String token) {
        // commit writes at once, so the activity launched next reads the token.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", token).commit();
    }

    protected static <T extends Activity> T launch(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Idles the main looper until done, for answers that come back from the API or a worker thread. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s. It returns quietly on timeout, so callers assert
        // afterwards.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether one request to the API stand-in held all these parts (a path, "key=value"s). */
    protected static boolean asked(String... parts) {
        // All parts must be in one request line: matches spread over several requests don't count.
        for (String line : ApiServer.requests) {
            int found = 0;
            for (String part : parts) {
                found += line.contains(part) ? 1 : 0;
            }
            if (found == parts.length) {
                return true;
            }
        }
        return false;
    }

    /** Clicks as a person does: ButterKnife's debouncing takes clicks again once the looper has run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows a link on a page the way the WebView does, through the client the screen installed. */
    protected static boolean follow(WebView view, String url) {
        // True means the screen's client took the link itself instead of loading it.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
