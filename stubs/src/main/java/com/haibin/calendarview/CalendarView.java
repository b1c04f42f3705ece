/*
 * Stand-in for haibin CalendarView (not served by Maven Central): a week-by-week calendar. Its
 * frameContent holds the line, the week pager (vp_week, one page per week of the range) and, as
 * third child, the week bar. Days are drawn by the WeekView subclass set with setWeekView; a tap
 * selects a day unless the intercept listener takes it; scheme marks come from setSchemeDate.
 * In month mode (s()) a month pager, one page per month of the range drawn by the MonthView
 * subclass set with setMonthView, takes the week pager's place; q() marks a range of days.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final FrameLayout frameContent;
    private final ViewPager weekPager;
    private WeekBar weekBar;
    private Class<?> weekViewClass;
    /** First day of the week: 1 Sunday, 2 Monday. */
    private int weekStart = java.util.Calendar.SUNDAY;
    private Calendar min;
    private Calendar max;
    Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnWeekChangeListener weekChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private int lastMonth;
    private final ViewPager monthPager;
    private Class<?> monthViewClass;
    private Calendar rangeStart;
    private Calendar rangeEnd;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only reach FrameLayout, whereas the library reads its calendar attributes from
     * them. Sizes are fixed in dp here: 40 for the week bar, 56 for a week page and 300 for a
     * month page. The range runs from a year before today to a year after it until setRange or p
     * changes it.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        frameContent = new FrameLayout(context);
        frameContent.setId(id("frameContent"));
        addView(frameContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setId(id("line"));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
        lineParams.topMargin = (int) (40 * dp);
        frameContent.addView(line, lineParams);
        weekPager = new ViewPager(context);
        weekPager.setId(id("vp_week"));
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * dp));
        pagerParams.topMargin = (int) (40 * dp);
        frameContent.addView(weekPager, pagerParams);
        weekBar = new WeekBar(context);
        frameContent.addView(weekBar, 2, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * dp)));
        monthPager = new ViewPager(context);
        monthPager.setId(id("vp_month"));
        monthPager.setVisibility(GONE);
        LayoutParams monthParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * dp));
        monthParams.topMargin = (int) (40 * dp);
        frameContent.addView(monthPager, monthParams);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar first = month(position).get(0);
                if (monthChangeListener != null) monthChangeListener.onMonthChange(first.getYear(), first.getMonth());
            }
        });
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = Calendar.of(today);
        java.util.Calendar from = (java.util.Calendar) today.clone();
        from.add(java.util.Calendar.YEAR, -1);
        java.util.Calendar to = (java.util.Calendar) today.clone();
        to.add(java.util.Calendar.YEAR, 1);
        min = Calendar.of(from);
        max = Calendar.of(to);
        lastMonth = selected.getMonth();
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                List<Calendar> week = week(position);
                if (weekChangeListener != null) weekChangeListener.onWeekChange(week);
                Calendar first = week.get(0);
                if (first.getMonth() != lastMonth) {
                    lastMonth = first.getMonth();
                    if (monthChangeListener != null) monthChangeListener.onMonthChange(first.getYear(), first.getMonth());
                }
            }
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public ViewPager getWeekViewPager() {
        return weekPager;
    }

    public ViewPager getMonthViewPager() {
        return monthPager;
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
        rebuildMonths();
    }

    /** Weeks start on Monday, as t(). */
    public void u() {
        t();
    }

    /** Month mode: the month pager shows in the week pager's place. */
    public void s() {
        weekPager.setVisibility(GONE);
        monthPager.setVisibility(VISIBLE);
    }

    /** The range of dates that can be shown, as setRange. */
    public void p(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
    }

    /** Marks the days from start to end, both included, as the selected range. */
    public void q(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        rangeStart = day(startYear, startMonth, startDay);
        rangeEnd = day(endYear, endMonth, endDay);
        redraw();
    }

    /** Clears the selected range. */
    public void h() {
        rangeStart = null;
        rangeEnd = null;
        redraw();
    }

    /** The days of the selected range, each with its scheme marks; empty when none is set. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> range = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) return range;
        java.util.Calendar c = rangeStart.toJava();
        while (c.getTimeInMillis() <= rangeEnd.getTimeInMillis()) {
            range.add(withScheme(Calendar.of(c)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return range;
    }

    /** Shows the month (and week) of the day without selecting it. */
    public void n(int year, int month, int day, boolean smoothScroll) {
        Calendar target = day(year, month, day);
        if (!inRange(target)) return;
        monthPager.setCurrentItem(monthPage(target), smoothScroll);
        weekPager.setCurrentItem(page(target), smoothScroll);
    }

    /** Puts one day's scheme marks in place of its old ones. */
    public void f(Calendar calendar) {
        schemes.put(calendar.toString(), calendar);
        redraw();
    }

    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
        rebuild();
    }

    public void setWeekBar(Class<?> cls) {
        try {
            WeekBar bar = (WeekBar) cls.getConstructor(Context.class).newInstance(getContext());
            ViewGroup.LayoutParams params = weekBar.getLayoutParams();
            frameContent.removeView(weekBar);
            weekBar = bar;
            frameContent.addView(weekBar, 2, params);
            weekBar.c(weekStart);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Weeks start on Monday. */
    public void t() {
        weekStart = java.util.Calendar.MONDAY;
        weekBar.c(weekStart);
        rebuild();
        rebuildMonths();
    }

    /** Clears the scheme marks. */
    public void g() {
        schemes.clear();
        redraw();
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        if (mSchemeDates != null) schemes.putAll(mSchemeDates);
        redraw();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(minYear, minYearMonth, minYearDay);
        max = day(maxYear, maxYearMonth, maxYearDay);
        rebuild();
        rebuildMonths();
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar target = day(year, month, day);
        if (!inRange(target)) return;
        selected = target;
        weekPager.setCurrentItem(page(target), smoothScroll);
        monthPager.setCurrentItem(monthPage(target), smoothScroll);
        redraw();
        if (invokeListener && selectListener != null) selectListener.onCalendarSelect(target, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    Calendar withScheme(Calendar day) {
        Calendar marked = schemes.get(day.toString());
        return marked == null ? day : marked;
    }

    void select(Calendar day, boolean isClick) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        if (!inRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        weekBar.b(day, weekStart, isClick);
        redraw();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private boolean inRange(Calendar day) {
        long t = day.getTimeInMillis();
        return t >= min.getTimeInMillis() && t <= max.getTimeInMillis();
    }

    private java.util.Calendar weekStartOf(Calendar day) {
        java.util.Calendar c = day.toJava();
        int back = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -back);
        return c;
    }

    private int page(Calendar day) {
        long diff = weekStartOf(day).getTimeInMillis() - weekStartOf(min).getTimeInMillis();
        return (int) Math.round(diff / (7 * 24 * 3600 * 1000.0));
    }

    List<Calendar> week(int position) {
        java.util.Calendar c = weekStartOf(min);
        c.add(java.util.Calendar.DAY_OF_MONTH, position * 7);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(Calendar.of(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private int monthPage(Calendar day) {
        return (day.getYear() - min.getYear()) * 12 + day.getMonth() - min.getMonth();
    }

    /** The six weeks of a month page; days of the months around it are marked as such. */
    List<Calendar> month(int position) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(min.getYear(), min.getMonth() - 1 + position, 1);
        Calendar firstDay = Calendar.of(first);
        java.util.Calendar c = weekStartOf(firstDay);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar d = Calendar.of(c);
            d.currentMonth = d.getMonth() == firstDay.getMonth();
            days.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void redraw() {
        for (int i = 0; i < weekPager.getChildCount(); i++) weekPager.getChildAt(i).invalidate();
        for (int i = 0; i < monthPager.getChildCount(); i++) monthPager.getChildAt(i).invalidate();
    }

    private void rebuildMonths() {
        if (monthViewClass == null) return;
        monthPager.setAdapter(pages(monthPage(max) + 1, position -> {
            MonthView view = (MonthView) newView(monthViewClass);
            view.host = CalendarView.this;
            view.days.addAll(month(position));
            return view;
        }));
        monthPager.setCurrentItem(monthPage(selected), false);
    }

    private View newView(Class<?> cls) {
        try {
            return (View) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A pager adapter of count pages, each made by page. */
    private static PagerAdapter pages(final int count, final java.util.function.IntFunction<View> page) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = page.apply(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
    }


    private void rebuild() {
        if (weekViewClass == null) return;
        weekPager.setAdapter(pages(page(max) + 1, position -> {
            WeekView view = (WeekView) newView(weekViewClass);
            view.host = CalendarView.this;
            view.days.addAll(week(position));
            return view;
        }));
        weekPager.setCurrentItem(page(selected), false);
    }
}
