/*
 * Robolectric tests of SplashActivity's reward-video button. With storage permission granted, a
 * click shows the placeholder video dialog and a shown toast, and closing the dialog gives the
 * reward toast. With the permission denied, it shows a settings hint toast and no dialog.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    @Test
    public void grantedPermissionPlaysTheVideoAndRewards() {
        // Granted before the activity is built, so the click skips the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btn_reward_video).performClick();
        AlertDialog video = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertEquals("激励视频展示", ShadowToast.getTextOfLatestToast());
        // The positive button closes the placeholder and triggers the reward callback. Idling the
        // main looper runs any work it posted before the toast is read.
        video.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获得奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionShowsTheHintAndNoVideo() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btn_reward_video).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Denial is simulated by calling the result callback with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
