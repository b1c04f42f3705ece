/*
 * Stand-in for haibin CalendarView's week row (not served by Maven Central). It lays out seven
 * days in cells of P by O pixels and draws each through the subclass: x() the text, w() the
 * selection (false skips the scheme), v() the scheme mark. p() runs once the sizes are known.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends View {
    /** Text paint of the days. */
    protected Paint C = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Cell width. */
    protected int P;
    /** Cell height. */
    protected int O;

    CalendarView host;
    final List<Calendar> days = new ArrayList<>();

    public WeekView(Context context) {
        super(context);
        C.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        C.setTextAlign(Paint.Align.CENTER);
    }

    public void p() {
    }

    public abstract boolean w(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void v(Canvas canvas, Calendar calendar, int x);

    public abstract void x(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        P = w / 7;
        O = h;
        p();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < days.size(); i++) {
            Calendar day = host == null ? days.get(i) : host.withScheme(days.get(i));
            int x = i * P;
            boolean hasScheme = day.hasScheme();
            boolean selected = host != null && day.sameDay(host.selected);
            if (selected && !w(canvas, day, x, hasScheme)) {
                hasScheme = false;
            } else if (hasScheme) {
                v(canvas, day, x);
            }
            x(canvas, day, x, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && P > 0 && host != null) {
            int i = (int) (event.getX() / P);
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
