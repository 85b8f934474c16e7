/*
 * Home panel whose reward-video button first asks for storage permission through PermissionHelper,
 * with a PermissionResultHandler as listener; the system's answer comes back through
 * onRequestPermissionsResult. handlePermissionGranted shows a rewarded video through AdHelper with
 * a GeneralRewardCallback for the fragment.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.callback.GeneralRewardCallback;
import app.callback.PermissionResultHandler;
import app.util.AdHelper;
import app.util.PermissionHelper;

/**
 * 首页下方：激励视频按钮，需先获得存储权限
 */
public class GeneralFragment extends BaseFragment {
    public PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        permissionHelper = new PermissionHelper(this);
        // getView is set here because finishCreateView runs from onViewCreated.
        View rewardVideo = getView().findViewById(R.id.btn_reward_video);
        addScaleTouch(rewardVideo);
        rewardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionHelper.requestStoragePermission(new PermissionResultHandler(GeneralFragment.this));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forward the helper's waiting listener never fires.
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    public static void handlePermissionGranted(GeneralFragment fragment) {
        // requireContext throws if the fragment is no longer attached.
        AdHelper.showRewardVideo(fragment.requireContext(), new GeneralRewardCallback(fragment));
    }
}
