package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the ad service, which is not rebuilt: each ad is a placeholder dialog that only
 * its close button dismisses, and the ad counts as watched once it is closed.
 */
public class AdHelper {

    public interface AdResultListener {
        void success();
    }

    public static void showAd(Context context, final AdResultListener listener) {
        showPlaceholder(context, "广告", new Runnable() {
            @Override
            public void run() {
                listener.success();
            }
        });
    }

    public static void showRewardVideo(Context context, final RewardListener listener) {
        showPlaceholder(context, "激励视频", new Runnable() {
            @Override
            public void run() {
                listener.onRewardEarned();
            }
        });
        listener.onAdShown();
    }

    private static void showPlaceholder(Context context, String title, final Runnable onClose) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("广告位")
                .setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClose.run();
                    }
                })
                .show();
    }
}
