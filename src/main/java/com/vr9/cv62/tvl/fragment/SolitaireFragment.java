/*
 * Home-screen fragment for the idiom game: it shows either a start prompt or a continue prompt
 * with the saved progress count, and opens IdiomGameActivity when the button is tapped. On view
 * creation it prepares the views and runs a once-per-day reset of stored play counters. onResume
 * re-reads "nowNumPos" each time the fragment returns to the foreground, so the prompt reflects
 * progress saved while the game activity was open.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * NonConstantResourceId is suppressed because onViewClicked switches on R.id values.
 */
@SuppressLint("NonConstantResourceId")
public class SolitaireFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_start_game)
    public TextView tv_start_game;
    @BindView(R.id.cl_tip_start)
    public ConstraintLayout cl_tip_start;
    @BindView(R.id.cl_tip_continue)
    public ConstraintLayout cl_tip_continue;
    @BindView(R.id.tv_num)
    public TextView tv_num;

    /**
     * Refreshed from the "nowNumPos" preference in every onResume; any value above 0 selects the
     * continue state and is shown in tv_num.
     */
    public int nowNumPos;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solitaire;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_start_game);
        checkDailyReset();
    }

    // Resets the daily free times once per calendar day
    public final void checkDailyReset() {
        // The yyyy-MM-dd string changes only when the calendar day changes, so the block runs once
        // per day; it also runs on first use, because the default "" never equals a formatted
        // date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String loginDateSp = PreferenceUtil.getString("loginDate", "");
        String loginDate = sdf.format(new Date());
        if (!loginDateSp.equals(loginDate)) {
            PreferenceUtil.put("loginDate", sdf.format(new Date()));
            // Overwrites any leftover count, so every new day starts with 5 free times and needAd
            // set to true, whatever was stored before.
            PreferenceUtil.put("freeTimes", 5);
            PreferenceUtil.put("needAd", true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        nowNumPos = PreferenceUtil.getInt("nowNumPos", 0);
        // A missing preference defaults to 0, so a fresh install or any count of 0 or below shows
        // the start prompt.
        if (nowNumPos > 0) {
            tv_start_game.setBackgroundResource(R.mipmap.icon_home_game_continue);
            cl_tip_start.setVisibility(View.INVISIBLE);
            cl_tip_continue.setVisibility(View.VISIBLE);
            tv_num.setText(String.valueOf(nowNumPos));
        } else {
            tv_start_game.setBackgroundResource(R.mipmap.icon_home_game_start);
            cl_tip_start.setVisibility(View.VISIBLE);
            cl_tip_continue.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_start_game})
    public void onViewClicked(View view) {
        // Returns early when isFastClick() is true, dropping that tap.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_start_game:
                startActivity(new Intent(requireContext(), IdiomGameActivity.class));
                break;
        }
    }
}
