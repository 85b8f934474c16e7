/*
 * Robolectric tests of DayPickerView, drawn with native graphics so real pixels can be read back.
 * Helpers lay the picker out at 700 by 1000 with optional extra months, render a MonthView to a
 * bitmap, and find a day's cell from the month's offset, column width, title height and cell
 * height. The tests check the first month, tap selection and its background color, the today mark
 * and scroll tracking.
 */
package com.vr9.cv62.tvl.utils.verticaMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.vr9.cv62.tvl.utils.calendar.MonthView;
import com.vr9.cv62.tvl.utils.calendar.model.DayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DayPickerViewTest {

    private static DayPickerView show(String... moreDates) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DayPickerView picker = new DayPickerView(activity);
        // Extra dates, in yyyy.MM.dd form, are added before the picker is attached and laid out.
        for (String date : moreDates) picker.dates.add(date);
        activity.setContentView(picker);
        picker.measure(0, 0);
        picker.layout(0, 0, 700, 1000);
        return picker;
    }

    private static Bitmap draw(MonthView month) {
        Bitmap bitmap = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(bitmap));
        return bitmap;
    }

    // The top left corner of the day's cell, inside the cell.
    private static float[] cell(MonthView month, int day) {
        // Cells fill rows of seven from the month's offset. For November 2018, with offset 4, day
        // 15 is index 18: column 4, row 2. At a width of 700, x is 4*700/7+2 = 402 and y is
        // titleHeight + 2*cellHeight + 2.
        int cell = month.getOffset() + day - 1;
        return new float[]{cell % 7 * month.getWidth() / 7f + 2, month.titleHeight + cell / 7 * month.cellHeight + 2};
    }

    @Test
    public void showsNovember2018AndDrawsATappedDayOnTheClickBackground() {
        DayPickerView picker = show();
        picker.setClickBg("#FF8800");
        MonthView month = (MonthView) picker.getChildAt(0);
        assertEquals(30, month.getDays());
        // Thursday minus Sunday is 4, the column of November 1, 2018 counting from Sunday.
        assertEquals(Calendar.THURSDAY - Calendar.SUNDAY, month.getOffset());

        float[] at = cell(month, 15);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        assertEquals(15, month.selectedDay);
        assertEquals(Color.parseColor("#FF8800"), draw(month).getPixel((int) at[0], (int) at[1]));

        // An empty color is kept on the picker but is not passed to the shared DayInfo.clickBg,
        // which keeps the last color.
        picker.setClickBg("");
        assertEquals("", picker.clickBg);
        assertEquals("#FF8800", DayInfo.clickBg);
    }

    @Test
    public void marksTodayWhenSet() {
        DayPickerView picker = show(new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
        picker.setIsToday(true);
        MonthView month = (MonthView) picker.getChildAt(1);
        float[] at = cell(month, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Bitmap bitmap = draw(month);
        boolean marked = false;
        // Scans across today's cell at half its height, inside the 2 px insets, for any pure red
        // pixel.
        for (int x = (int) at[0]; x < at[0] + month.getWidth() / 7 - 4; x++) {
            marked |= bitmap.getPixel(x, (int) at[1] + month.cellHeight / 2 - 2) == Color.RED;
        }
        assertTrue(marked);
    }

    @Test
    public void scrollReachesTheListener() {
        DayPickerView picker = show("2018.12.01", "2019.01.01", "2019.02.01", "2019.03.01");
        picker.scrollBy(0, 40);
        assertEquals(40, picker.scrollOffset);
    }
}
