/*
 * Opens the url saved under notifyUrl in whatever app handles ACTION_VIEW, then finishes at once,
 * so the activity itself never stays on screen.
 */
package com.vr9.cv62.tvl.push.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

/**
 * Opens the url of the tapped notification with the system browser.
 */
public class BrowserUrlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = PreferenceUtil.getString("notifyUrl", "");
        if (!url.equals("")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        // Runs whether or not a url was stored.
        finish();
    }
}
