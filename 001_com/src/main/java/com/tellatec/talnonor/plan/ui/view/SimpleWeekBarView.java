/*
 * Shows a week header row from an inflated layout that holds seven label and marker pairs, and
 * marks today's column. The constructor binds the views, works out weekIndex from
 * java.util.Calendar, then calls setText(true). setText picks one column from weekIndex and
 * restyles it through updateDayLabel. b and c only log, then hand over to the superclass.
 */
package com.tellatec.talnonor.plan.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.talnonor.R;
import com.haibin.calendarview.WeekBar;

import app.core.Logger;

import java.util.Calendar;

public class SimpleWeekBarView extends WeekBar {

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekIndex is 0 for Sunday through 6
     * for Saturday. It is set once, in the constructor.
     */
    public int weekIndex = 0;
    public Calendar today;
    /**
     * setText maps pair 1 to 6 onto index 1 to 6, and pair 7 onto index 0.
     */
    public ImageView dayMarker1, dayMarker2, dayMarker3, dayMarker4, dayMarker5, dayMarker6, dayMarker7;
    public TextView dayLabel1, dayLabel2, dayLabel3, dayLabel4, dayLabel5, dayLabel6, dayLabel7;

    public SimpleWeekBarView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_week_bar, this, true);
        dayLabel1 = view.findViewById(R.id.mTextView1);
        dayLabel2 = view.findViewById(R.id.mTextView2);
        dayLabel3 = view.findViewById(R.id.mTextView3);
        dayLabel4 = view.findViewById(R.id.mTextView4);
        dayLabel5 = view.findViewById(R.id.mTextView5);
        dayLabel6 = view.findViewById(R.id.mTextView6);
        dayLabel7 = view.findViewById(R.id.mTextView7);

        dayMarker1 = view.findViewById(R.id.mImageView1);
        dayMarker2 = view.findViewById(R.id.mImageView2);
        dayMarker3 = view.findViewById(R.id.mImageView3);
        dayMarker4 = view.findViewById(R.id.mImageView4);
        dayMarker5 = view.findViewById(R.id.mImageView5);
        dayMarker6 = view.findViewById(R.id.mImageView6);
        dayMarker7 = view.findViewById(R.id.mImageView7);

        // 获取今天是周几
        today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        // For example, a Wednesday gives DAY_OF_WEEK 4, so weekIndex is 3 and setText restyles
        // dayLabel3 and dayMarker3.
        weekIndex = today.get(Calendar.DAY_OF_WEEK) - 1;

        // Only today's column is restyled. The other labels keep the text set by the layout.
        setText(true);
    }

    @Override
    public void b(com.haibin.calendarview.Calendar calendar, int curWeek, boolean isClick) {
        Logger.e("CalendarView -- onDateSelected === " + calendar.getDay());
        // Logs the day, then hands over to the superclass without changing the arguments.
        super.b(calendar, curWeek, isClick);
    }

    @Override
    public void c(int target) {
        Logger.e("CalendarView -- onWeekStartChange === " + target);
        super.c(target);
    }

    /**
     * When isToday is true, labelText is ignored and the label always reads "今" in white with its
     * marker shown.
     */
    public final void updateDayLabel(boolean isToday, String labelText, TextView dayLabel, ImageView dayMarker) {
        if (isToday) {
            dayLabel.setText("今");
            dayLabel.setTextColor(getContext().getResources().getColor(R.color.white));
            dayMarker.setVisibility(View.VISIBLE);
        } else {
            dayLabel.setText(labelText);
            dayLabel.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            dayMarker.setVisibility(View.GONE);
        }
    }

    /**
     * Calling setText(false) puts back the weekday character and hides the marker, but only for
     * the column at weekIndex. Since weekIndex is never negative, % 7 gives 0 to 6, and every
     * value has a case.
     */
    public void setText(boolean isToday ) {
        Logger.e("CalendarView -- setText === " + weekIndex+ " -- "+ isToday);
        switch (weekIndex % 7) {
            case 1:
                updateDayLabel(isToday, "一", dayLabel1, dayMarker1);
                break;
            case 2:
                updateDayLabel(isToday, "二", dayLabel2, dayMarker2);
                break;
            case 3:
                updateDayLabel(isToday, "三", dayLabel3, dayMarker3);
                break;
            case 4:
                updateDayLabel(isToday, "四", dayLabel4, dayMarker4);
                break;
            case 5:
                updateDayLabel(isToday, "五", dayLabel5, dayMarker5);
                break;
            case 6:
                updateDayLabel(isToday, "六", dayLabel6, dayMarker6);
                break;
            case 0:
                updateDayLabel(isToday, "日", dayLabel7, dayMarker7);
                break;
        }
    }
}
