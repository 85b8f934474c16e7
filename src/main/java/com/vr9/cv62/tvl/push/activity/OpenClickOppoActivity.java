/*
 * Landing screen for opened notifications. It parses the payload, stores title, url and go in
 * preferences, reports the open to JPush, then forwards to SplashActivity or BrowserUrlActivity
 * and finishes, routing the same way as OpenClickActivity. Here all parsing and the report share
 * one try block. A JSON error at any step, including an n_extras object without a "url" key, skips
 * every step after it, including the report. onCreate depends on handleNotificationClick having
 * set url and goType before it chooses the target.
 */
package com.vr9.cv62.tvl.push.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickOppoActivity extends AppCompatActivity {
    public String url = "";
    public String goType = "";

    public TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new TextView(this);
        setContentView(contentView);
        PreferenceUtil.put("notifyTitle", "");
        PreferenceUtil.put("isLocalNotify", false);
        handleNotificationClick();
        Bundle extras = getIntent().getExtras();
        // A non-empty url sets launchRoute 2 and opens BrowserUrlActivity. The one exception is go
        // "appBrowser", which resets the route to 1 and opens the splash screen.
        if (!url.equals("")) {
            App.launchRoute = 2;
            Intent intent;
            if (goType.equals("appBrowser")) {
                // Only "appBrowser" sets App.launchRoute back to 1 and routes through the splash
                // screen; every other go value opens BrowserUrlActivity.
                App.launchRoute = 1;
                intent = new Intent(this, SplashActivity.class);
            } else if (goType.equals("systemBrowser")) {
                intent = new Intent(this, BrowserUrlActivity.class);
            } else if (goType.equals("alipay")) {
                intent = new Intent(this, BrowserUrlActivity.class);
            } else if (goType.equals("weChat")) {
                intent = new Intent(this, BrowserUrlActivity.class);
            } else {
                intent = new Intent(this, BrowserUrlActivity.class);
            }
            if (extras != null){
                intent.putExtras(extras);
            }
            // CLEAR_TOP removes activities above an existing instance of the target, and NEW_TASK
            // starts it in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            App.launchRoute = 1;
            Intent intent = new Intent(this, SplashActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Finishing after forwarding keeps this placeholder screen out of the back stack.
        finish();
    }

    public final void handleNotificationClick() {
        Log.d("OpenClickActivity", "用户点击打开了通知");
        String content = null;
        // Reads the data URI first, and falls back to the "JMessageExtra" extra only when that is
        // absent or empty.
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(content) && (getIntent().getExtras() != null)) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("OpenClickActivity", "msg content is " + String.valueOf(content));
        // An empty payload leaves url and goType empty, so onCreate routes to the splash screen.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String msgId = null;
        String title = null;
        String contentMsg = null;
        byte platform = 0;
        String extras = null;
        try {
            JSONObject contentJson = new JSONObject(content);
            msgId = contentJson.optString("msg_id");
            // A missing rom_type defaults to 0, which maps to "jpush".
            platform = (byte) contentJson.optInt("rom_type");
            title = contentJson.optString("n_title");
            // Titles longer than 4 characters are cut to 5 characters, so a 9-character title
            // keeps its first 5 and a 4-character title is unchanged.
            if (title != null && title.length() > 4) {
                title = title.substring(0, 5);
            }
            PreferenceUtil.put("notifyTitle", title);
            PreferenceUtil.put("notifyUrl", "");
            extras = contentJson.optString("n_extras");
            // optString returns "" when n_extras is absent, which skips the url and go handling.
            if (!extras.equals("")) {
                JSONObject object = new JSONObject(extras);
                url = object.getString("url");
                // notifyUrl is written whatever url holds, including an empty string.
                PreferenceUtil.put("notifyUrl", url);
                if (object.has("go")) {
                    goType = object.getString("go");
                    // notifyGo is written whenever a "go" key is present, even if its value is
                    // empty.
                    PreferenceUtil.put("notifyGo", goType);
                }
                Log.e("OpenClickOppoActivity", url+"  w");
            }
            contentMsg = contentJson.optString("n_content");
            StringBuilder showMsg = new StringBuilder();
            showMsg.append("msgId").append(":").append(String.valueOf(msgId)).append("\n");
            showMsg.append("title").append(":").append(String.valueOf(title)).append("\n");
            showMsg.append("content").append(":").append(String.valueOf(contentMsg)).append("\n");
            showMsg.append("extras").append(":").append(String.valueOf(extras)).append("\n");
            showMsg.append("platform").append(":").append(getPlatformName(platform));
            // Reached only when every parse step above has succeeded.
            JPushInterface.reportNotificationOpened(this, msgId, platform);
        } catch (JSONException e) {
            // Any JSONException ends the method here; url and goType keep whatever was assigned
            // before the failure.
            Log.w("OpenClickActivity", "parse notification error");
        }
    }

    /**
     * Unlisted values such as 6 or 7 return "jpush", the same as 0.
     */
    public final String getPlatformName(byte platform) {
        String platformName = "jpush";
        switch (platform) {
            case 0:
                platformName = "jpush";
                break;
            case 1:
                platformName = "xiaomi";
                break;
            case 2:
                platformName = "huawei";
                break;
            case 3:
                platformName = "meizu";
                break;
            case 4:
                platformName = "oppo";
                break;
            case 5:
                platformName = "vivo";
                break;
            case 8:
                platformName = "fcm";
                break;
        }
        return platformName;
    }
}
