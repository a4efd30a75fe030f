/*
 * Entry screen. When isLoginOut is true, it opens LoginActivity and finishes. Otherwise it sets up
 * four tab fragments behind a RadioGroup, and the radio id's index in tabIds picks the fragment at
 * the same index in tabs. The first fragment is added on first use and the one shown before is
 * hidden. The home radio is checked only once the location permission request answers, through
 * doEvent or failRequest. While alive, the activity listens on EventBus and finishes on a
 * Config.CLose_Home message.
 */
package com.obmelio.chaoge;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.obmelio.chaoge.base.BaseAppActivity;
import com.obmelio.chaoge.login.LoginActivity;
import com.obmelio.chaoge.main.CardFragment;
import com.obmelio.chaoge.main.HomeFragment;
import com.obmelio.chaoge.main.InformationFragment;
import com.obmelio.chaoge.main.MineFragment;
import com.obmelio.chaoge.util.ActivityUtils;
import com.obmelio.chaoge.util.Config;
import com.obmelio.chaoge.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The launcher: the login page when no token is stored, otherwise the four tabs. It asks for the
 * location first, so Home can locate, and closes when a page quits (Config.CLose_Home).
 */
public class MainActivity extends BaseAppActivity {
    /**
     * tabs and tabIds must stay in the same order, because a radio id's index picks the fragment.
     */
    private final Fragment[] tabs = {new HomeFragment(), new CardFragment(), new InformationFragment(), new MineFragment()};
    private final int[] tabIds = {R.id.rb_home, R.id.rb_card, R.id.rb_info, R.id.rb_mine};
    /**
     * Null until the first tab is shown.
     */
    private Fragment current;
    RadioGroup rgTab;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        if (isLoginOut()) {
            ActivityUtils.startActivityAndFinish(this, LoginActivity.class);
            // Stops setup here, so this finishing screen gets no EventBus registration, tab
            // listener or permission request.
            return;
        }
        EventBus.getDefault().register(this);
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(tabs[i]);
                    }
                }
            }
        });
        // No tab shows until this request is answered. Both outcomes check the home radio, which
        // fires the listener and shows the first tab.
        request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
    }

    @Override
    protected void doEvent() {
        rgTab.check(R.id.rb_home);
    }

    @Override
    protected void failRequest() {
        rgTab.check(R.id.rb_home);
    }

    private void showTab(Fragment tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps each tab fragment's state and views alive between
        // switches.
        if (current != null) {
            transaction.hide(current);
        }
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.fl_content, tab);
        }
        // commitNow applies the change at once, so isAdded is already true on the next switch and
        // the same fragment is never added twice.
        transaction.commitNow();
        current = tab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus message) {
        // Any other tag is ignored.
        if (message.tag == Config.CLose_Home) {
            finish();
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
