/*
 * Draws one month as a calendar grid: a year and month title, then weeks in Sunday-to-Saturday
 * columns. setDate picks the month, onMeasure reserves just enough week rows, onDraw paints the
 * tap background, the today ring and each day number, and onTouchEvent maps a tap back to a day.
 * The DayInfo statics, read on every draw, switch the background and ring.
 */
package com.vr9.cv62.tvl.utils.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.vr9.cv62.tvl.utils.calendar.model.DayInfo;

import java.util.Calendar;

/**
 * 月视图：年月标题下按周日到周六七列排出当月日期
 */
public class MonthView extends View {
    public Calendar month = Calendar.getInstance();//当月1号
    public int selectedDay = -1;//点击的日期
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int titleHeight;
    public int cellHeight;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        titleHeight = Math.round(48 * density);
        cellHeight = Math.round(40 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    /**
     * @param date yyyy.MM.dd; the row shows that date's month
     */
    public void setDate(String date) {
        String[] parts = date.split("\\.");
        month.clear();
        // clear drops the time fields and Calendar months start at 0, so MM of 03 becomes 2; the
        // dd part is ignored.
        month.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
        selectedDay = -1;
        // The row count can change between months, so a new measure is needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    public int getDays() {
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // Column of the 1st: 0 is Sunday
    public int getOffset() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds up to whole weeks: a 1st in column 6 with 31 days gives (6 + 31 + 6) / 7 = 6
        // rows.
        int rows = (getOffset() + getDays() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + rows * cellHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        paint.setColor(Color.BLACK);
        canvas.drawText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月",
                getWidth() / 2f, titleHeight * 0.6f, paint);
        Calendar now = Calendar.getInstance();
        boolean thisMonth = now.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        for (int day = 1; day <= getDays(); day++) {
            // With the 1st in column 3, day 5 is cell 7: column 0 of the second row.
            int cell = getOffset() + day - 1;
            float left = cell % 7 * cellWidth;
            float top = titleHeight + cell / 7 * cellHeight;
            if (day == selectedDay && !DayInfo.clickBg.equals("")) {
                paint.setColor(Color.parseColor(DayInfo.clickBg));
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, paint);
            }
            if (DayInfo.today && thisMonth && day == now.get(Calendar.DAY_OF_MONTH)) {
                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cellHeight / 20f);
                canvas.drawCircle(left + cellWidth / 2, top + cellHeight / 2, cellHeight * 0.45f, paint);
                // Back to FILL, otherwise the day numbers and later backgrounds would be stroked.
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(day), left + cellWidth / 2, top + cellHeight * 0.6f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= titleHeight) {
            // Inverts the layout: row from y below the title, column from x as a seventh of the
            // width.
            int cell = (int) ((event.getY() - titleHeight) / cellHeight) * 7 + (int) (event.getX() * 7 / getWidth());
            int day = cell - getOffset() + 1;
            if (day >= 1 && day <= getDays()) {
                selectedDay = day;
                invalidate();
            }
        }
        // True for every event so the view keeps getting the gesture up to ACTION_UP.
        return true;
    }
}
