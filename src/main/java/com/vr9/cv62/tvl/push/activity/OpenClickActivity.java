/*
 * Landing screen for a tapped push notification. It extracts the payload from the intent, stores
 * the title, url and go values in preferences, reports the open to JPush, then forwards to
 * SplashActivity or BrowserUrlActivity and finishes. onCreate clears notifyTitle and isLocalNotify
 * and then calls handleNotificationClick, which fills the url and goType fields. onCreate reads
 * those fields right afterwards to pick the target, so that call must stay before the routing. The
 * incoming extras are copied onto the forwarded intent.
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

public class OpenClickActivity extends AppCompatActivity {
    /**
     * Both stay empty when the payload is missing or cannot be parsed, which sends the user to the
     * splash screen.
     */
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
        // For example, with url set and go "alipay", launchRoute becomes 2 and BrowserUrlActivity
        // opens. With an empty url, launchRoute is 1 and SplashActivity opens, whatever the go
        // value is.
        if (!url.equals("")) {
            App.launchRoute = 2;
            Intent intent;
            if (goType.equals("appBrowser")) {
                // Only "appBrowser" overrides App.launchRoute back to 1 and goes through the splash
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
            if (extras != null) {
                intent.putExtras(extras);
            }
            // CLEAR_TOP removes any activities above an existing instance of the target in its
            // task, and NEW_TASK lets the target start in its own task.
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
        // Finishing right after forwarding keeps this blank TextView screen out of the back stack.
        finish();
    }

    public final void handleNotificationClick() {
        Log.d("hhc", "用户点击打开了厂商通知");
        String content = null;
        // The payload is taken from the intent's data URI first, and from the "JMessageExtra"
        // extra only when the data is absent or empty.
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(content) && (getIntent().getExtras() != null)) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("OpenClickActivity", "msg content is " + String.valueOf(content));
        // With no payload, nothing more is stored or reported; url and goType stay empty.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String msgId = null;
        String title = null;
        String contentMsg = null;
        byte platform = 0;
        String extras = null;
        JSONObject contentJson;
        try {
            contentJson = new JSONObject(content);
            msgId = contentJson.optString("msg_id");
            // A missing rom_type gives 0, which getPlatformName maps to "jpush".
            platform = (byte) contentJson.optInt("rom_type");
            title = contentJson.optString("n_title");
            // Any title longer than 4 characters is cut to its first 5. An 8-character title
            // becomes 5 characters, and a 3-character title is kept as it is.
            if (title != null && title.length() > 4) {
                title = title.substring(0, 5);
            }
            PreferenceUtil.put("notifyTitle", title);
            PreferenceUtil.put("notifyUrl", "");
        } catch (JSONException e) {
            Log.w("OpenClickActivity", "parse notification error");
            return;
        }
        // This separate try means a bad n_extras value, or one without a "url" key, is only
        // logged, and the open is still reported below. notifyUrl then keeps the "" written above.
        try {
            extras = contentJson.optString("n_extras");
            if (!extras.equals("")) {
                JSONObject object = new JSONObject(extras);
                url = object.getString("url");
                if (!url.equals("")) {
                    PreferenceUtil.put("notifyUrl", url);
                }
                if (object.has("go")) {
                    goType = object.getString("go");
                }
                if (!goType.equals("")) {
                    PreferenceUtil.put("notifyGo", goType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentMsg = contentJson.optString("n_content");
        StringBuilder showMsg = new StringBuilder();
        showMsg.append("msgId").append(":").append(String.valueOf(msgId)).append("\n");
        showMsg.append("title").append(":").append(String.valueOf(title)).append("\n");
        showMsg.append("content").append(":").append(String.valueOf(contentMsg)).append("\n");
        showMsg.append("platform").append(":").append(getPlatformName(platform));
        // Reports the open to JPush with the message id and the rom_type byte.
        JPushInterface.reportNotificationOpened(this, msgId, platform);
    }

    /**
     * Values 6, 7 and any other unlisted byte fall back to "jpush", the same as 0.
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
