package com.vr9.cv62.tvl.application;

import android.app.Application;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class App extends Application {
    // 1: opened through the splash screen, 2: a notification opened a browser
    public static int launchRoute;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so activities may read preferences in
        // their own onCreate.
        PreferenceUtil.init(this);
    }
}
