package app.util;

import android.content.Context;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class AppUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing in the app sets the stored flag, so ads stay in force unless it is set.
     */
    public static boolean isAdFree() {
        // An absent key reads as false; IdiomGameTest stores true here so wrong picks skip the ad
        // dialog.
        return PreferenceUtil.getBoolean("isAdFree", false);
    }
}
