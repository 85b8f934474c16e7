/*
 * Only sets activity_splash as its content; the home screen's behaviour sits in the fragments that
 * layout hosts.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * 启动页与首页：上方 SolitaireFragment，下方 GeneralFragment
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
