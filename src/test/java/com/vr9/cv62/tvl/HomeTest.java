/*
 * Starts SplashActivity under Robolectric and checks the home SolitaireFragment against
 * preferences: the first-day setup, the continue tip and level number, the once-a-day reset and
 * the guard against two quick taps on start. Each test begins from a fresh application's state,
 * with the values it needs put before setup.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.SolitaireFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Same yyyy-MM-dd form the tests expect loginDate to hold.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static SolitaireFragment home(ActivityController<SplashActivity> controller) {
        return (SolitaireFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_solitaire);
    }

    @Test
    public void firstStartArmsTheDayAndShowsTheStartTip() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // A first start stores today, five free picks and needAd true.
        assertEquals(TODAY, PreferenceUtil.getString("loginDate", ""));
        assertEquals(5, PreferenceUtil.getInt("freeTimes", 0));
        assertTrue(PreferenceUtil.getBoolean("needAd", false));
        assertEquals(View.VISIBLE, home(controller).cl_tip_start.getVisibility());
        assertEquals(View.INVISIBLE, home(controller).cl_tip_continue.getVisibility());
        assertTrue(controller.get().findViewById(R.id.btn_reward_video).isShown());
    }

    @Test
    public void progressShowsTheContinueTipOnStartAndOnReturn() {
        PreferenceUtil.put("nowNumPos", 3);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(View.VISIBLE, home(controller).cl_tip_continue.getVisibility());
        // The number shows nowNumPos as stored, 3 here.
        assertEquals("3", home(controller).tv_num.getText().toString());
        assertEquals(R.mipmap.icon_home_game_continue,
                shadowOf(home(controller).tv_start_game.getBackground()).getCreatedFromResId());

        PreferenceUtil.put("nowNumPos", 4);
        // Pausing and resuming must pick up the new progress without recreating the activity.
        controller.pause().resume();
        assertEquals("4", home(controller).tv_num.getText().toString());
    }

    @Test
    public void dailyResetOnlyOnANewDay() {
        // A past loginDate triggers the reset during setup.
        PreferenceUtil.put("loginDate", "2000-01-01");
        PreferenceUtil.put("freeTimes", 0);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(TODAY, PreferenceUtil.getString("loginDate", ""));
        assertEquals(5, PreferenceUtil.getInt("freeTimes", 0));

        PreferenceUtil.put("freeTimes", 0);
        // A second check on the same day leaves freeTimes alone; the -1 default tells a stored 0
        // from a missing key.
        home(controller).checkDailyReset();
        assertEquals(0, PreferenceUtil.getInt("freeTimes", -1));
    }

    @Test
    public void startButtonOpensTheGameOnceForTwoQuickTaps() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        View start = home(controller).tv_start_game;
        start.performClick();
        // Runs work posted to the main looper by the click.
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap comes with no clock advance, so only one start is recorded;
        // getNextStartedActivity consumes each entry, hence the null after it.
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IdiomGameActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Moves the clock 600 ms on so the third tap is no longer quick.
        SystemClock.sleep(600);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
