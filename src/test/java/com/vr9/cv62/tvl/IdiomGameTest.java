/*
 * Plays IdiomGameActivity by tapping candidate tiles and checks the level display, red and green
 * answer states, the delayed move to the next level, the wrap from the last level to the first,
 * and the ad gate after the free picks.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.view.IdiomView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IdiomGameTest {
    private ActivityController<IdiomGameActivity> controller;

    private IdiomGameActivity start() {
        controller = Robolectric.buildActivity(IdiomGameActivity.class).setup();
        return controller.get();
    }

    @After
    public void destroy() {
        // Destroying runs onDestroy, which unregisters the activity from the shared default
        // EventBus so it gets no events from later tests.
        controller.destroy();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    // Taps the candidate tile for the word.
    private static int pick(IdiomGameActivity game, String word) {
        int position = game.wordAdapter.words.indexOf(word);
        RecyclerView list = game.findViewById(R.id.rv_words);
        // The tile must be laid out: a word not in the list gives position -1 and a null holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return position;
    }

    /**
     * Picks the skip-th non-answer word in list order; with words [answer, a, b] a skip of 1 taps
     * b.
     */
    private static int pickWrong(IdiomGameActivity game, int skip) {
        String answer = game.idiomView.answerChar;
        for (int i = 0, found = 0; ; i++) {
            if (!game.wordAdapter.words.get(i).equals(answer) && found++ == skip) {
                return pick(game, game.wordAdapter.words.get(i));
            }
        }
    }

    @Test
    public void levelOneWrongThenRightPickMovesToLevelTwo() {
        IdiomGameActivity game = start();
        IdiomView idiom = game.idiomView;
        // Level 1 shows 一心一意 as the head and asks 意气风发, with tv_single_word_three blank for 风 to
        // fill.
        assertEquals("第1题", idiom.tv_num.getText().toString());
        assertEquals("龙头：", idiom.tv_last_tips.getText().toString());
        assertEquals("一心一意", idiom.tv_last_idiom.getText().toString());
        assertEquals("气", idiom.tv_single_word_two.getText().toString());
        assertEquals("", idiom.tv_single_word_three.getText().toString());
        assertEquals(IdiomGameActivity.WORD_COUNT, game.wordAdapter.getItemCount());
        assertTrue(game.wordAdapter.words.contains("风"));

        // A wrong pick turns tv_single_word_three's background red, shows cl_b and marks the tile
        // selected.
        int wrong = pickWrong(game, 0);
        assertEquals(R.mipmap.icon_idiom_bg_state_red, background(idiom.tv_single_word_three));
        assertEquals(View.VISIBLE, idiom.cl_b.getVisibility());
        assertTrue(game.wordAdapter.selected.get(wrong));
        String other = game.wordAdapter.words.get(pickWrong(game, 1));
        // Tapping the first wrong tile again after a second one leaves the second as the selected
        // text.
        pick(game, game.wordAdapter.words.get(wrong));
        assertEquals(other, idiom.selectedText);

        pick(game, "风");
        assertEquals(R.mipmap.icon_idiom_bg_state_green, background(idiom.tv_single_word_three));
        assertEquals("风", idiom.tv_single_word_three.getText().toString());
        // Clicks are off right after a correct pick and back on once 1500 ms have passed on the
        // main looper, with level 2 loaded.
        assertFalse(game.canClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(game.canClick());
        assertEquals("第2题", idiom.tv_num.getText().toString());
        assertEquals("上一题：", idiom.tv_last_tips.getText().toString());
        assertEquals("意气风发", idiom.tv_last_idiom.getText().toString());
        assertEquals(1, PreferenceUtil.getInt("nowNumPos", 0));
        assertTrue(game.wordAdapter.words.contains(idiom.answerChar));
        assertFalse(game.wordAdapter.selected.contains(true));
    }

    @Test
    public void lastLevelResumesAndLeadsBackToLevelOne() {
        // Index 23 is the last level kept: it asks 比比皆是, shown as 第24题, and nullPos 1 makes 比 the
        // answer.
        PreferenceUtil.put("nowNumPos", 23);
        PreferenceUtil.put("nullPos", 1);
        IdiomGameActivity game = start();
        assertEquals("第24题", game.idiomView.tv_num.getText().toString());
        pick(game, "比");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // 23 + 1 reaches the limit 24 and wraps to 0.
        assertEquals(0, PreferenceUtil.getInt("nowNumPos", -1));
        assertEquals("第1题", game.idiomView.tv_num.getText().toString());
    }

    @Test
    public void adGateAfterTheFreePicks() {
        PreferenceUtil.put("needAd", true);
        // Two free picks remain before the ad is required.
        PreferenceUtil.put("freeTimes", 2);
        IdiomGameActivity game = start();
        pickWrong(game, 0);
        pickWrong(game, 1);
        // Each wrong pick spent one free pick and no dialog has appeared yet.
        assertEquals(0, PreferenceUtil.getInt("freeTimes", -1));
        assertNull(ShadowDialog.getLatestDialog());

        int third = pickWrong(game, 2);
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The third pick waits behind the ad dialog and is applied only after its positive button.
        assertFalse(game.wordAdapter.selected.get(third));
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.wordAdapter.selected.get(third));
        // Watching the ad clears needAd, so later picks need no dialog.
        assertFalse(PreferenceUtil.getBoolean("needAd", true));

        ShadowDialog.reset();
        pickWrong(game, 3);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adClosedWhileFinishingPicksNothing() {
        PreferenceUtil.put("needAd", true);
        PreferenceUtil.put("freeTimes", 0);
        IdiomGameActivity game = start();
        int position = pickWrong(game, 0);
        // Finishing before confirming the ad means the pick is never applied and needAd stays set.
        game.finish();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.wordAdapter.selected.get(position));
        assertTrue(PreferenceUtil.getBoolean("needAd", false));
    }

    @Test
    public void adFreeSkipsTheAd() {
        PreferenceUtil.put("needAd", true);
        PreferenceUtil.put("freeTimes", 0);
        // The isAdFree flag read by AppUtil.isAdFree lets the pick through with no dialog despite
        // needAd and zero free picks.
        PreferenceUtil.put("isAdFree", true);
        IdiomGameActivity game = start();
        assertTrue(game.wordAdapter.selected.get(pickWrong(game, 0)));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
