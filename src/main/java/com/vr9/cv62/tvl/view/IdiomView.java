/*
 * Runs one round of an idiom-chain puzzle. refreshIdiom reads the saved question index and blank
 * position from preferences, shows the previous idiom and the four characters of the next one, and
 * turns one of slots two to four into the blank. setSelectUI compares a picked character with the
 * hidden one, and setState redraws that slot as neutral, correct or wrong. A correct pick locks
 * clicks on the hosting IdiomGameActivity, then unlocks them 1.5 s later and posts event 3; a
 * wrong pick reveals the cl_b panel and posts event 4. setState only acts once refreshIdiom has
 * put the single blank slot and its marker into wordViews and selectImageViews.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.IdiomGameActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseConstraintLayout;

import com.vr9.cv62.tvl.utils.idiom.IdiomData;

import java.util.ArrayList;
import java.util.List;

public class IdiomView extends BaseConstraintLayout {

    @BindView(R.id.cl_b)
    public ConstraintLayout cl_b;
    
    @BindView(R.id.cl_idiom_bg)
    public ConstraintLayout cl_idiom_bg;
    
    @BindView(R.id.iv_select_four)
    public ImageView iv_select_four;
    @BindView(R.id.iv_select_three)
    public ImageView iv_select_three;
    @BindView(R.id.iv_select_two)
    public ImageView iv_select_two;
    @BindView(R.id.tv_last_idiom)
    public TextView tv_last_idiom;
    @BindView(R.id.tv_last_tips)
    public TextView tv_last_tips;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_single_word_first)
    public TextView tv_single_word_first;
    @BindView(R.id.tv_single_word_four)
    public TextView tv_single_word_four;
    @BindView(R.id.tv_single_word_three)
    public TextView tv_single_word_three;
    @BindView(R.id.tv_single_word_two)
    public TextView tv_single_word_two;

    /**
     * Index into IdiomData's idiom array of the previous idiom; the current idiom sits at
     * currentIndex + 1.
     */
    public int currentIndex;
    public String lastIdiom = "";
    public String currentIdiom = "";
    /**
     * Zero-based position of the blank character in currentIdiom; refreshIdiom reads it from
     * preferences with a default of 2.
     */
    public int nullPos = 1;//默认1 总共有三种 1 2 3
    public String char1 = "";
    public String char2 = "";
    public String char3 = "";
    public String char4 = "";

    /**
     * Written into the blank slot on every setState; refreshIdiom resets it to empty so the slot
     * starts blank.
     */
    public String selectedText = "";
    public String answerChar = "";//正确答案
    public List<TextView> wordViews = new ArrayList<>();
    public List<ImageView> selectImageViews = new ArrayList<>();

    public IdiomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.view_idiom;
    }

    //0:正常 1:正确 2:错误
    private void setState(int type) {
        // Needs exactly one blank slot, which only refreshIdiom provides; before that, or with any
        // other size, the call does nothing.
        if (wordViews == null || wordViews.size() != 1) return;

        wordViews.get(0).setText(selectedText);
        wordViews.get(0).setTextColor(Color.WHITE );
        cl_b.setVisibility(GONE);//先把辅助模块隐藏
        if (type == 0) {
            cl_idiom_bg.setBackgroundResource(R.drawable.bg_null);
            wordViews.get(0).setBackgroundResource(R.mipmap.icon_idiom_bg_state_white);
            selectImageViews.get(0).setImageResource(R.drawable.bg_null);
        } else if (type == 1) {
            cl_idiom_bg.setBackgroundResource(R.mipmap.icon_idiom_current);
            wordViews.get(0).setBackgroundResource(R.mipmap.icon_idiom_bg_state_green);
            selectImageViews.get(0).setImageResource(R.mipmap.bg_tips_current);
            // Locking clicks and the delayed next-question event happen only when the inherited
            // context is an IdiomGameActivity.
            if (context instanceof IdiomGameActivity) {
                ((IdiomGameActivity) context).setClickEnabled(false);//正确后锁定点击
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // cl_idiom_bg becomes null after IdiomView_ViewBinding.unbind, so a view
                        // torn down within the 1.5 s skips both the unlock and the next-question
                        // event.
                        if (cl_idiom_bg == null) return;
                        //正确1.5s后解锁点击
                        ((IdiomGameActivity) context).setClickEnabled(true);
                        //通知刷新下一关
                        ((IdiomGameActivity) context).postEventBus(3, null);
                    }
                }, 1500L);//1.5s后放开点击，前往下一关
            }
        } else if (type == 2) {
            // A wrong pick leaves clicks enabled, shows the chosen character on a red background
            // with the helper panel, and notifies the activity with event 4.
            cl_idiom_bg.setBackgroundResource(R.drawable.bg_null);
            selectImageViews.get(0).setImageResource(R.mipmap.bg_tips_error);
            cl_b.setVisibility(VISIBLE);//辅助模块显示
            wordViews.get(0).setBackgroundResource(R.mipmap.icon_idiom_bg_state_red);
            ((IdiomGameActivity) context).postEventBus(4, null);
        }

    }

    public void setSelectUI(String text) {
        // Both the picked and the expected character are logged at error level on every selection.
        Log.e("IdiomView", "text=" + text);
        Log.e("IdiomView", "currentText=" + answerChar);
        selectedText = text;
        // Exact string match: the picked text must equal the single hidden character.
        if (text.equals(answerChar)) {
            setState(1);//正确
        } else {
            setState(2);//错误
        }

    }

    /**
     * 刷新本项
     */
    public void refreshIdiom() {
        if (IdiomData.getInstance() == null) return;
        // Cleared first so the previous question's slot does not stay in the lists, which keeps
        // setState's size check at one.
        wordViews.clear();
        selectImageViews.clear();

        currentIndex = PreferenceUtil.getInt("nowNumPos", 0);//当前索引
        nullPos = PreferenceUtil.getInt("nullPos", 2);//空位

        // Example: nowNumPos 0 and nullPos 2 give lastIdiom = idioms[0], currentIdiom = idioms[1]
        // and answerChar = its third character. The array needs an entry at currentIndex + 1, and
        // currentIdiom needs at least four characters, or these lines throw.
        lastIdiom = IdiomData.getInstance().getIdioms()[currentIndex];
        currentIdiom = IdiomData.getInstance().getIdioms()[currentIndex + 1];
        answerChar = currentIdiom.substring(nullPos, nullPos + 1);
        selectedText = "";

        char1 = currentIdiom.substring(0, 1);//第一个为成语字
        char2 = currentIdiom.substring(1, 2);
        char3 = currentIdiom.substring(2, 3);
        char4 = currentIdiom.substring(3, 4);

        tv_num.setText("第" + (currentIndex + 1) + "题");
        tv_last_idiom.setText(lastIdiom);
        // Index 0 is the first question, shown as 第1题, so its previous idiom is labelled as the
        // chain's head (龙头) instead of the previous question.
        if (currentIndex == 0) tv_last_tips.setText("龙头：");
        else tv_last_tips.setText("上一题：");

        tv_single_word_first.setText(char1);
        tv_single_word_two.setText(char2);
        tv_single_word_three.setText(char3);
        tv_single_word_four.setText(char4);

        // The first character is never the blank, so only slots two to four are reset to the brown
        // text and neutral background that setState may have replaced.
        tv_single_word_two.setTextColor(0xff804f00);
        tv_single_word_three.setTextColor(0xff804f00);
        tv_single_word_four.setTextColor(0xff804f00);

        tv_single_word_two.setBackgroundResource(R.mipmap.icon_idiom_bg_state_0);//都设置为点击前的状态
        tv_single_word_three.setBackgroundResource(R.mipmap.icon_idiom_bg_state_0);
        tv_single_word_four.setBackgroundResource(R.mipmap.icon_idiom_bg_state_0);

        //清空所有空位的选择图片
        iv_select_two.setImageResource(R.drawable.bg_null);
        iv_select_three.setImageResource(R.drawable.bg_null);
        iv_select_four.setImageResource(R.drawable.bg_null);

        if (nullPos == 1) {//第二项刷解
            wordViews.add(tv_single_word_two);//加入第二项
            selectImageViews.add(iv_select_two);//加入选择按钮

        } else if (nullPos == 2) {//第三项刷解
            wordViews.add(tv_single_word_three);
            selectImageViews.add(iv_select_three);//加入选择按钮
        } else {//第四项刷解
            wordViews.add(tv_single_word_four);//加入第四项
            selectImageViews.add(iv_select_four);//加入选择按钮
        }

        // State 0 writes the empty selectedText into the blank slot, which hides its character,
        // and hides the helper panel and the slot's marker.
        setState(0);
    }
}
