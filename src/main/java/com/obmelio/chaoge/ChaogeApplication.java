package com.obmelio.chaoge;

import android.app.Application;

import cn.jpush.android.JPushConfig;

/**
 * The app's start code: it sets up the push SDK once, when the process starts.
 */
public class ChaogeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process, before any activity.
        JPushConfig.init(this);
    }
}
