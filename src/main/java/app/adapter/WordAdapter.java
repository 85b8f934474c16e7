/*
 * Shows word strings as tappable rows, each of which can be picked once, and reports each pick
 * through OnWordSelectedListener. A selected-flag list is kept index-aligned with the words: the
 * constructor and updateWords fill it with false, binding reads it to pick the text color, and a
 * tap sets it. A tap passes three gates in order before the row is marked and the listener called:
 * the host's canClick when the host is IdiomGameActivity, the row's own flag, then an ad gate read
 * from the preference keys needAd and freeTimes.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.util.AdHelper;
import app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> words;
    public OnWordSelectedListener listener;
    /**
     * One flag per word at the same index; it must stay the same length as words, because binding
     * and taps index both lists with the same position.
     */
    public List<Boolean> selected = new ArrayList<>();

    public WordAdapter(Context context, ArrayList<String> words, OnWordSelectedListener listener) {
        this.context = context;
        this.words = words;
        this.listener = listener;
        for (int i = 0; i < words.size(); i++) {
            selected.add(false);
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordHolder wordHolder = (WordHolder) holder;
        wordHolder.textView.setText(words.get(position));
        // Both branches set a color because a recycled holder keeps whatever color its previous
        // row had.
        if (selected.get(position)) {
            wordHolder.textView.setTextColor(0xffcfcfcf);
        }
        else {
            wordHolder.textView.setTextColor(0xff804f00);
        }
        ((BaseActivity) context).addScaleTouch2(wordHolder.container);
        wordHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof IdiomGameActivity) {
                    if (!((IdiomGameActivity)context).canClick()) {
                        return;
                    }
                }
                if (selected.get(position)) {
                    return;
                }
                // When the app is not ad-free and needAd is set, freeTimes counts the taps that
                // may pass without an ad: with 2 stored, one tap stores 1 and selects, the next
                // stores 0 and selects, and the next finds 0 and shows an ad instead.
                if (!AppUtil.isAdFree() && PreferenceUtil.getBoolean("needAd", false)) {
                    int times = PreferenceUtil.getInt("freeTimes", 0);
                    if (times <= 0) {
                        // Writes 0 back so a negative stored count is reset before the ad is
                        // shown.
                        PreferenceUtil.put("freeTimes", 0);
                        AdHelper.showAd(context, new AdHelper.AdResultListener() {
                            @Override
                            public void success() {
                                if (((Activity) context).isFinishing()) {
                                    return;  // 如果Activity正在关闭，直接返回
                                }
                                PreferenceUtil.put("needAd", false);
                                selected.set(position, true);
                                wordHolder.textView.setTextColor(0xffcfcfcf);
                                listener.onWordSelected(words.get(position));
                            }
                        });
                        // Returns without selecting, so in this case the row is only marked inside
                        // success; clearing needAd there lets later taps skip the ad gate for as
                        // long as needAd stays false.
                        return;
                    }
                    else {
                        PreferenceUtil.put("freeTimes", times - 1);
                    }
                }
                selected.set(position, true);
                wordHolder.textView.setTextColor(0xffcfcfcf);
                listener.onWordSelected(words.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_single_word, parent, false);
        return new WordHolder(view);
    }

    public void updateWords(ArrayList<String> words) {
        selected.clear();
        this.words = words;
        for (int i = 0; i < words.size(); i++) {
            selected.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnWordSelectedListener {
        void onWordSelected(String word);
    }

    public class WordHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ConstraintLayout container;

        public WordHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_text);
            container = view.findViewById(R.id.cl_z);
        }

    }
}
