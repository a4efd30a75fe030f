package com.obmelio.chaoge;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as its host does here: the API stand-in comes up on 127.0.0.1 (AppTest), the
 * chaoge.api setting points the app at it, and the launcher activity is launched. Prints what the
 * screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // No token is stored here, so main hands over to another screen at once.
        Activity main = launch(MainActivity.class, null);
        System.out.println("API root: " + Api.BaseUrl);
        System.out.println("Started " + main.getLocalClassName() + " \"" + main.getTitle() + "\"");
        Intent next = nextStarted();
        // Fails if main started nothing. The next screen is launched with main's own intent.
        Activity screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        System.out.println("Moved to " + screen.getLocalClassName() + " \""
                + ((TextView) screen.findViewById(R.id.tv_base_title)).getText() + "\"");
    }
}
