/*
 * Stand-in for haibin CalendarView's week header (not served by Maven Central). Subclasses
 * inflate their own labels; b() is told of each selected day, c() of the first day of the week.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** A day was selected; curWeek is the first day of the week (1 Sunday, 2 Monday, 7 Saturday). */
    public void b(Calendar calendar, int curWeek, boolean isClick) {
    }

    /** The week now starts on target (1 Sunday, 2 Monday, 7 Saturday). */
    public void c(int target) {
    }
}
