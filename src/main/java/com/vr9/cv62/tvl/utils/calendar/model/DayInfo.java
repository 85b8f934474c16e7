/*
 * Static display settings shared by every MonthView: the tap background color, empty to disable
 * it, and whether today gets a ring.
 */
package com.vr9.cv62.tvl.utils.calendar.model;

/**
 * 日期显示设置：点击背景色与是否标记今天，MonthView 绘制时读取
 */
public class DayInfo {
    public static String clickBg = "";
    public static boolean today;

    public static void applyClickBg(String clickBg) {
        DayInfo.clickBg = clickBg;
    }

    public static void applyToday(boolean today) {
        DayInfo.today = today;
    }
}
