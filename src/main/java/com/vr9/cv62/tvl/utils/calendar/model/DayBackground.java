package com.vr9.cv62.tvl.utils.calendar.model;

/**
 * 日期背景块，DayPickerView.setBg 的元素
 */
public class DayBackground {
}
