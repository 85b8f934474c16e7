/*
 * Shows a vertical RecyclerView of month pages. Construction installs a linear layout manager,
 * seeds a one-entry date list, registers a scroll listener and hands the list to a MonthAdapter
 * whose children are MonthView pages. Scrolling is reported in two ways: the RecyclerView listener
 * records the latest vertical delta, and onScrollChanged forwards raw positions to an optional
 * ScrollViewListener. The click-background and today setters pass their values on to static
 * methods of DayInfo.
 */
package com.vr9.cv62.tvl.utils.verticaMonth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import com.vr9.cv62.tvl.utils.calendar.MonthAdapter;
import com.vr9.cv62.tvl.utils.calendar.MonthView;
import com.vr9.cv62.tvl.utils.calendar.model.DayBackground;
import com.vr9.cv62.tvl.utils.calendar.model.DayInfo;

import java.util.ArrayList;
import java.util.List;

public class DayPickerView extends RecyclerView {
    public int firstVisiblePos = 0;//首个可见item
    /**
     * Overwritten with firstVisiblePos on every onScrolled call that finds a first child.
     */
    public int lastFirstVisiblePos;//最近一个可见item
    /**
     * Holds only the dy of the most recent onScrolled call, not a running total; it is positive
     * when scrolling toward later items.
     */
    public long scrollOffset;//滚动偏移量
    /**
     * Date strings in yyyy.MM.dd form, filled by initDates and passed to the MonthAdapter in init.
     */
    public List<String> dates = new ArrayList<>();
    public OnScrollListener scrollListener;
    public MonthAdapter adapter;
    //连续块
    private List<DayInfo> connect = new ArrayList<>();
    private List<DayBackground> bg = new ArrayList<>();
    public String clickBg = "";
    public ScrollViewListener scrollViewListener = null;

    public DayPickerView(Context context) {
        this(context, null);
        // The background is set after the chained constructors have already run init; the
        // constructors used for XML inflation never set it.
        setBackgroundResource(R.color.color_ffffff_0);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The styled attributes are read and recycled at once, so no value is taken from them.
        context.obtainStyledAttributes(attrs, R.styleable.DayPickerView).recycle();
        // Fills the parent in both directions until a parent assigns its own params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        init(context);
    }

    public void init(final Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        initDates();//yyyy.mm.dd


        // The listener must be built before setupScrollView runs, because that method registers
        // this field; reversing the two would register null.
        scrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                //获取recycleview正在显示的第一个
                MonthView v = (MonthView) rv.getChildAt(0);
                // With no child yet, for example before the first layout, nothing is recorded.
                if (v == null) return;


                scrollOffset = dy;
                lastFirstVisiblePos = firstVisiblePos;


            }
        };
        setupScrollView();
        adapter = new MonthAdapter(context, dates);
        setAdapter(adapter);
    }

    public void setupScrollView() {
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    public void initDates() {
        // One entry means the adapter starts with a single month item.
        dates.add("2018.11.01");
    }

    public void setClickBg(String clickBg) {
        this.clickBg = clickBg;

        // An empty string is still stored in clickBg but leaves DayInfo's click background
        // unchanged.
        if (!this.clickBg.equals("")) {
            DayInfo.applyClickBg(this.clickBg);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; without it the change only reaches the superclass.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }


    public interface ScrollViewListener {
        void onScrollChanged2(DayPickerView scrollView,
                              int x, int y, int oldx, int oldy);
    }

    public void setIsToday(boolean isToday) {
        // The flag goes straight to DayInfo and is not kept in this view.
        DayInfo.applyToday(isToday);
    }

    public void setBg(List<DayBackground> list) {
    }

    public void setConnect(List<DayInfo> list) {
    }

}
