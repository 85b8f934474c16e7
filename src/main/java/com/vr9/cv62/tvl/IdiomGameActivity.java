/*
 * Runs the idiom chain game: IdiomView shows the current level and WordAdapter offers candidate
 * characters, whose selection goes to IdiomView.setSelectUI. Progress lives in the nowNumPos
 * preference; an EventBus Message with what 3, posted through postEventBus, advances it, refreshes
 * the view and rebuilds the candidates. Candidates are built from IdiomView.answerChar, so the
 * view must be refreshed before they are made.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.utils.idiom.IdiomData;
import com.vr9.cv62.tvl.view.IdiomView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.adapter.WordAdapter;

/**
 * 成语接龙游戏页：IdiomView 显示当前关，WordAdapter 列出候选字
 */
public class IdiomGameActivity extends BaseActivity {
    public static final int WORD_COUNT = 12;//候选字个数，填满4列3行

    public IdiomView idiomView;
    public WordAdapter wordAdapter;
    public boolean clickEnabled = true;
    public Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_game);
        // Registered for the whole activity life; onDestroy unregisters it, otherwise the default
        // bus keeps delivering to a dead activity.
        EventBus.getDefault().register(this);
        idiomView = findViewById(R.id.idiom_view);
        idiomView.refreshIdiom();
        RecyclerView rvWords = findViewById(R.id.rv_words);
        // getCandidates runs after refreshIdiom above, so it sees the first level's answer.
        wordAdapter = new WordAdapter(this, getCandidates(), new WordAdapter.OnWordSelectedListener() {
            @Override
            public void onWordSelected(String word) {
                idiomView.setSelectUI(word);
            }
        });
        rvWords.setAdapter(wordAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public boolean canClick() {
        return clickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * 3: 答对后前往下一关 4: 答错
     */
    public void postEventBus(int type, Object obj) {
        // The type travels as what and obj as the payload; no Handler is attached, the Message
        // only goes through EventBus.
        EventBus.getDefault().post(Message.obtain(null, type, obj));
    }

    @Subscribe
    public void onGameEvent(Message message) {
        if (message.what != 3) return;
        // idioms[index + 1] is asked, so after the last idiom the chain starts again at level 1.
        int next = PreferenceUtil.getInt("nowNumPos", 0) + 1;
        // With the 25 idioms the limit is 24: from 23 the next value 24 wraps to 0.
        if (next >= IdiomData.getInstance().getIdioms().length - 1) next = 0;
        PreferenceUtil.put("nowNumPos", next);
        // Stores a random value from 1 to 3 for the level about to be shown.
        PreferenceUtil.put("nullPos", 1 + random.nextInt(3));
        idiomView.refreshIdiom();
        wordAdapter.updateWords(getCandidates());
    }

    /**
     * The answer character with other distinct characters of the chain, shuffled.
     */
    public ArrayList<String> getCandidates() {
        String answer = idiomView.answerChar;
        ArrayList<String> pool = new ArrayList<>();
        for (String idiom : IdiomData.getInstance().getIdioms()) {
            for (int i = 0; i < idiom.length(); i++) {
                String word = idiom.substring(i, i + 1);
                if (!word.equals(answer) && !pool.contains(word)) pool.add(word);
            }
        }
        Collections.shuffle(pool, random);
        // Eleven distractors plus the answer make WORD_COUNT tiles; the pool needs at least 11
        // other distinct characters or subList throws.
        ArrayList<String> words = new ArrayList<>(pool.subList(0, WORD_COUNT - 1));
        words.add(answer);
        Collections.shuffle(words, random);
        return words;
    }
}
