package com.obmelio.chaoge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmelio.chaoge.AppTest;
import com.obmelio.chaoge.MainActivity;
import com.obmelio.chaoge.R;

import org.junit.Test;

public class TabFragmentsTest extends AppTest {

    @Test
    public void tabsShowTheirPagesAndOpenAppLinks() {
        login("tok");
        MainActivity main = launch(MainActivity.class, null);
                int[] tabs = {R.id.rb_card, R.id.rb_info, R.id.rb_mine};
        String[] pages = {"#/card", "#/info", "#/mine"};
        // null marks the tabs where the pay link must start no screen.
        String[] pay = {null, "#/pay?type=1", null};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            Fragment tab = main.getSupportFragmentManager().getFragments().get(i);
            WebView web = (WebView) tab.getView().findViewById(R.id.id_web_app);
            assertEquals("https://app.example/web/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // The pushed history entry gives the WebView a title, which onPageFinished copies into
            // the tab's title bar.
            shadowOf(web).pushEntryToHistory("页面" + i);
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            assertEquals("页面" + i, ((TextView) tab.getView().findViewById(R.id.tv_base_title)).getText().toString());

            assertTrue(follow(web, "chaoge://order?id=" + i));
            assertEquals("#/order?id=" + i, nextStarted().getStringExtra("url"));
            // Handled without opening a screen, so the next started intent can only come from the
            // pay link.
            assertTrue(follow(web, "https://other.example/"));
            assertTrue(follow(web, "chaoge://pay?type=1"));
            android.content.Intent opened = nextStarted();
            assertEquals(pay[i], opened == null ? null : opened.getStringExtra("url"));
        }
    }
}
