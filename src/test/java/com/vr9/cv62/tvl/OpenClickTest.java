/*
 * Robolectric tests of both push-open activities, each fed one push payload either as intent data
 * or as the JMessageExtra extra. A go=systemBrowser payload must lead to BrowserUrlActivity, which
 * then opens the URL with ACTION_VIEW. It must also leave title, URL and go in PreferenceUtil, a
 * JPushInterface log line and App.launchRoute 2. An appBrowser payload, no payload, or non-JSON
 * text must instead lead to SplashActivity with launchRoute 1.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;
import com.vr9.cv62.tvl.push.activity.OpenClickActivity;
import com.vr9.cv62.tvl.push.activity.OpenClickOppoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenClickTest {
    private static final List<Class<? extends Activity>> OPENERS = Arrays.asList(OpenClickActivity.class, OpenClickOppoActivity.class);

    /**
     * Builds a message whose n_extras is a JSON object encoded as a string, so it is parsed twice.
     * Only go varies; msg_id 7, rom_type 4 and the URL stay fixed.
     */
    private static String payload(String go) {
        return "{\"msg_id\":\"7\",\"rom_type\":4,\"n_title\":\"今日成语挑战\",\"n_content\":\"x\","
                + "\"n_extras\":\"{\\\"url\\\":\\\"https://example.org/a\\\",\\\"go\\\":\\\"" + go + "\\\"}\"}";
    }

    // Opens the activity with the payload as the intent's data or in the JMessageExtra extra,
    // and returns the intent it started.
    private static Intent open(Class<? extends Activity> opener, String payload, boolean asData) {
        Intent intent = new Intent();
        // Uri.parse takes the raw JSON text, so the opener must read the payload back from the
        // data string. A null payload leaves the intent empty.
        if (payload != null && asData) intent.setData(Uri.parse(payload));
        if (payload != null && !asData) intent.putExtra("JMessageExtra", payload);
        Activity activity = Robolectric.buildActivity(opener, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void systemBrowserPayloadOpensTheUrl() {
        for (Class<? extends Activity> opener : OPENERS) {
            for (boolean asData : new boolean[]{true, false}) {
                // Clearing the log lets get(0) below see this run's open report, where platform 4
                // comes from rom_type.
                ShadowLog.clear();
                Intent next = open(opener, payload("systemBrowser"), asData);
                assertEquals(BrowserUrlActivity.class.getName(), next.getComponent().getClassName());
                // The stored title is expected to be one character shorter than n_title.
                assertEquals("今日成语挑", PreferenceUtil.getString("notifyTitle", null));
                assertEquals("https://example.org/a", PreferenceUtil.getString("notifyUrl", null));
                assertEquals("systemBrowser", PreferenceUtil.getString("notifyGo", null));
                assertEquals("notification opened: msgId=7, platform=4", ShadowLog.getLogsForTag("JPushInterface").get(0).msg);
                assertEquals(2, App.launchRoute);

                Activity browser = Robolectric.buildActivity(BrowserUrlActivity.class, next).setup().get();
                Intent view = shadowOf(browser).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals("https://example.org/a", view.getDataString());
                assertTrue(browser.isFinishing());
            }
        }
    }

    @Test
    public void appBrowserMissingAndBrokenPayloadsGoToTheSplash() {
        for (Class<? extends Activity> opener : OPENERS) {
            for (String payload : new String[]{payload("appBrowser"), null, "not json"}) {
                // Reset so the check below proves this open set the route.
                App.launchRoute = 0;
                Intent next = open(opener, payload, false);
                assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(1, App.launchRoute);
                // The JSON case runs first and preferences persist within the test. Expecting an
                // empty title for null and for text not starting with { therefore means the opener
                // overwrites the earlier title.
                assertEquals(payload == null ? "" : payload.startsWith("{") ? "今日成语挑" : "",
                        PreferenceUtil.getString("notifyTitle", null));
            }
        }
    }
}
