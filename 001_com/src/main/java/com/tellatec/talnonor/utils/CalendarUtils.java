/*
 * Date helpers shared through a lazily created singleton. The parse methods read yyyyMMdd strings
 * and return a 1-based year, month or day, or -1 when parsing fails. The millis methods turn such
 * parts into day-boundary timestamps in the default time zone, and isWithinDays combines two of
 * them. showCalendarDialog opens a non-cancelable CalendarDialog that reports picks to a
 * DateSelectListener.
 */
package com.tellatec.talnonor.utils;

import android.content.Context;

import com.tellatec.talnonor.plan.ui.dialog.CalendarDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    public static CalendarUtils instance;

    /**
     * The first call creates the shared instance; later calls return that same object.
     */
    public static CalendarUtils getInstance() {
        if (null == instance) instance = new CalendarUtils();
        return instance;
    }

    /**
     * Subtracts one because Calendar months are 0-based. set leaves the millisecond field at the
     * current time's value, so the result can be up to 999 ms after midnight.
     */
    public long startOfDayMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Same month conversion as startOfDayMillis; the millisecond field also carries over from the
     * current time.
     */
    public long endOfDayMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 23, 59, 59);
        return calendar.getTimeInMillis();
    }

    public int parseYear(String date) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into
            // the next period instead of failing and returning -1.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date parsedDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            return calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            return -1;
        }
    }

    public int parseMonth(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date parsedDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            // Adds one so the month matches the 1-based months used by startOfDayMillis.
            return calendar.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            return -1;
        }
    }

    public int parseDay(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            Date parsedDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            return -1;
        }
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public void showCalendarDialog(Context context, String date, String trainingStartDate, String trainingEndDate, String currentDate, DateSelectListener listener) {
        CalendarDialog calendarDialog = new CalendarDialog(context);
        calendarDialog.setCallback(listener);
        calendarDialog.setCancelable(false);
        // currentDate is passed before trainingEndDate here, which is not the order of this
        // method's parameters.
        calendarDialog.setDateInfo(date, trainingStartDate, currentDate, trainingEndDate);
        calendarDialog.show();
    }

    /**
     * 判断所选日期是否在阶段日期内
     *
     * @param selectedYear    所选年
     * @param selectedMonth   所选月
     * @param selectedDay     所选日
     * @param trainingYear    课程开班年
     * @param trainingMonth   课程开班月
     * @param trainingDay     课程开班日
     * @param remainingDays   阶段剩余天数
     * @return 在为true，否则为false
     */
    public boolean isWithinDays(int selectedYear, int selectedMonth, int selectedDay, int trainingYear, int trainingMonth, int trainingDay, int remainingDays) {
        // Compares the start of the selected day plus remainingDays whole days with 23:59:59 of
        // the training day. With remainingDays 2, a selected day exactly two days before the
        // training day lands on the start of that day and returns true. The product is computed in
        // int up to 86400 per day, so it stays exact only for remainingDays up to 24855.
        long selectedMillis = startOfDayMillis(selectedYear, selectedMonth, selectedDay);
        long trainingMillis = endOfDayMillis(trainingYear, trainingMonth, trainingDay);
        return selectedMillis + remainingDays * 24 * 60 * 60 * 1000L <= trainingMillis;
    }

}
