package com.obmelio.chaoge.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.obmelio.chaoge.AppTest;
import com.obmelio.chaoge.MainActivity;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void tokenLinkStoresTokenAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class, null);
        // false means the WebView loads this link itself; true means the screen handled it.
        assertFalse(follow(login.idWebApp, "https://app.example/web/#/register"));
        assertTrue(follow(login.idWebApp, "chaoge://login?Token=t-42"));
        assertEquals("t-42", PreferenceManager.getDefaultSharedPreferences(login).getString("token", ""));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.btnBaseBack);
        assertTrue(login.isFinishing());
    }
}
