/*
 * Base fragment that inflates getLayoutId, binds ButterKnife fields, then calls finishCreateView
 * once the view exists, and unbinds with the view. Helpers size a view to the status bar, apply
 * the activity's press-scale effect and detect quick repeat clicks.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;
    /**
     * elapsedRealtime is never negative, so the first check sees a gap of at least 1000 ms and is
     * never fast.
     */
    public long lastClickTime = -1000;// 尚未点击

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 设置状态栏高度
     */
    public void setStatusHeight(View view) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getIdentifier returns 0 when the dimen is absent, which leaves the view at zero height.
        params.height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        view.setLayoutParams(params);
    }

    public void addScaleTouch(View view) {
        ((BaseActivity) requireActivity()).addScaleTouch2(view);
    }

    /**
     * True when the previous click came less than 500 ms before.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // Updated even for fast clicks, so taps at 1000, 1400 and 1800 ms on the clock make the
        // last two fast.
        lastClickTime = now;
        return fast;
    }
}
