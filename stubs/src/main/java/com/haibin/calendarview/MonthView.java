/*
 * Stand-in for haibin CalendarView's month page (not served by Maven Central). It lays out the
 * six weeks that hold one month in cells of P by O pixels and draws each day through the
 * subclass: x() the text, w() the selection (false skips the scheme), v() the scheme mark. B is
 * the paint of days outside the month; q() runs once the sizes are known.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    /** Text paint of the days outside the month. */
    protected Paint B = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Cell width. */
    protected int P;
    /** Cell height. */
    protected int O;

    CalendarView host;
    final List<Calendar> days = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        B.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        B.setTextAlign(Paint.Align.CENTER);
        B.setColor(Color.GRAY);
    }

    public void q() {
    }

    public abstract boolean w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void v(Canvas canvas, Calendar calendar, int x, int y);

    public abstract void x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        P = w / 7;
        O = h / 6;
        q();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < days.size(); i++) {
            Calendar day = host == null ? days.get(i) : host.withScheme(days.get(i));
            day.currentMonth = days.get(i).currentMonth;
            int x = i % 7 * P;
            int y = i / 7 * O;
            boolean hasScheme = day.hasScheme();
            boolean selected = host != null && day.sameDay(host.selected);
            if (selected && !w(canvas, day, x, y, hasScheme)) {
                hasScheme = false;
            } else if (hasScheme) {
                v(canvas, day, x, y);
            }
            x(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && P > 0 && O > 0 && host != null) {
            int i = (int) (event.getY() / O) * 7 + (int) (event.getX() / P);
            if (i >= 0 && i < days.size()) {
                performClick();
                host.select(days.get(i), true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
