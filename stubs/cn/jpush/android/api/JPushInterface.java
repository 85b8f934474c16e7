package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK's JPushInterface, which no registry serves: there is no push server
 * here, so a notification open is only logged with its message id and platform.
 */
public class JPushInterface {

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        Log.i("JPushInterface", "notification opened: msgId=" + msgId + ", platform=" + platform);
    }
}
