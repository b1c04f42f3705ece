/*
 * Draws each day cell of a month grid for a plan calendar. Plan days are joined by a light band,
 * with rounded caps at some week edges, and each day shows a filled or outlined circle or a dimmed
 * number. The constructor sets up all paints once and stores today as the start date through
 * loadStartDate. x then checks each cell against that date with isBeforeStart and reads the
 * CalendarPlanBean objects attached to the cell's schemes. Scheme cells on or after the start get
 * band and circle drawing, earlier scheme cells get a gray disc, and cells with no scheme get only
 * their number.
 */
package com.tellatec.talnonor.plan.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.tellatec.commonservice.StudyConfigs;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.home.data.model.CalendarPlanBean;
import com.tellatec.talnonor.utils.CalendarUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

public class SimpleMonthView extends MonthView {

    /**
     * Text size in dp for the three text paints, turned into pixels with dp2px, so text scales
     * with screen density.
     */
    public final int cellSizeDp = 11; // 将固定尺寸定义为常量
    /**
     * The three start fields are compared one by one with the Calendar's year, month and day in
     * isBeforeStart, so CalendarUtils and the calendar library must number months the same way.
     */
    public int startDay = 0;  // 开始日期：日
    public int startMonth = 0;  // 开始日期：月
    public int startYear = 0;  // 开始日期：年

    public Paint textPaint = new Paint();
    public Paint primaryTextPaint = new Paint();
    public Paint whiteTextPaint = new Paint(); // 白色文字画笔
    public Paint strokePaint = new Paint();
    public Paint lightFillPaint = new Paint(); // 浅色填充画笔
    public Paint whiteFillPaint = new Paint(); // 白色填充画笔
    public Paint grayFillPaint = new Paint(); // 灰色填充画笔
    public Paint rangePaint = new Paint(); // 计划区间填充画笔
    public Paint planPaint = new Paint(); // 计划日期填充画笔
    /**
     * Radius in dp. Bands are twice this tall, and outline rings use radius - 1 with a 2dp stroke,
     * so the ring's outer edge sits at the full radius.
     */
    public int circleRadius = 13;

    public SimpleMonthView(Context context) {
        super(context);

        // 初始化文字画笔
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp2px(context, cellSizeDp));
        textPaint.setColor(Color.BLACK);

        // 初始化主题色文字画笔
        primaryTextPaint.setAntiAlias(true);
        primaryTextPaint.setTextAlign(Paint.Align.CENTER);
        primaryTextPaint.setTextSize(dp2px(context, cellSizeDp));
        primaryTextPaint.setColor(getResources().getColor(R.color.colorPrimary));

        // 初始化白色文字画笔
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setTextAlign(Paint.Align.CENTER);
        whiteTextPaint.setTextSize(dp2px(context, cellSizeDp));
        whiteTextPaint.setColor(Color.WHITE);

        // 初始化描边画笔
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(getResources().getColor(R.color.color_CFACFF)); // 1. 设置柔和的紫色
        strokePaint.setStyle(Paint.Style.STROKE); // 2. 设置为只描边模式
        strokePaint.setStrokeWidth(dp2px(context, 2)); // 3. 设置描边宽度

        // 初始化浅色填充画笔
        lightFillPaint.setAntiAlias(true);
        lightFillPaint.setColor(getResources().getColor(R.color.color_E6D7FA)); // 4. 设置浅紫色
        lightFillPaint.setStyle(Paint.Style.FILL);

        planPaint.setAntiAlias(true);
        planPaint.setColor(getResources().getColor(R.color.colorPrimary)); // 使用主题色
        planPaint.setStyle(Paint.Style.FILL);

        // 初始化白色填充画笔
        whiteFillPaint.setAntiAlias(true);
        whiteFillPaint.setColor(Color.WHITE);
        whiteFillPaint.setStyle(Paint.Style.FILL);

        // 初始化灰色填充画笔
        grayFillPaint.setAntiAlias(true);
        grayFillPaint.setColor(getResources().getColor(R.color.color_F9F9F9)); // 使用资源颜色
        grayFillPaint.setStyle(Paint.Style.FILL);

        rangePaint.setAntiAlias(true);
        rangePaint.setColor(getResources().getColor(R.color.color_F3EBFF)); // 使用资源颜色
        rangePaint.setStyle(Paint.Style.FILL);

        // 加载开始日期
        loadStartDate();
    }

    public final void loadStartDate() {
        // 以当前日期作为开始日期
        startYear = CalendarUtils.getInstance().getCurrentYear();
        startMonth = CalendarUtils.getInstance().getCurrentMonth();
        startDay = CalendarUtils.getInstance().getCurrentDay();;
    }

    /**
     * Compares year, then month, then day. With a start of month 5 day 10 in the same year, month
     * 5 day 9 is before the start, while month 5 day 10 and month 6 day 1 are not. So the start
     * day itself counts as not before.
     */
    public final boolean isBeforeStart(Calendar calendar) {
        if (calendar.getYear() < startYear) return true;
        if (calendar.getYear() == startYear) {
            if (calendar.getMonth() < startMonth) return true;
            if (calendar.getMonth() == startMonth && calendar.getDay() < startDay) return true;
        }
        return false;
    }

    /**
     * Left empty on purpose, so this override adds no setup.
     */
    @Override
    public void q() {
    }

    @Override
    public void v(Canvas canvas, Calendar calendar, int x, int y) {
        // 不需要在这里绘制背景
    }

    @Override
    public boolean w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // 由于 draw 时会自动调用 x()，这里不需要再手动调用
        return true;
    }

    /**
     * All drawing for one cell happens here. Shapes are drawn first and the number last, so the
     * number stays on top. The text bounds of the day number, measured with B, set the vertical
     * offset of the circle.
     */
    @Override
    public void x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // 计算数字的中心点
        // 初始化 Rect 对象
        Rect rect = new Rect();

        // 获取文本边界
        B.getTextBounds(String.valueOf(calendar.getDay()), 0, String.valueOf(calendar.getDay()).length(), rect);

        // 获取数字的高度和宽度
        int textWidth = rect.width();
        int textHeight = rect.height();

        int centerX = x + P / 2;
        int centerY = y + O / 2;
        int circleX = x + P / 2;
        // drawText places the baseline at centerY, so the circle centre moves up by half the text
        // height to line up with the digits. For example, text 20px tall puts the circle centre
        // 10px above the baseline.
        int circleY = y + O / 2 - textHeight /2;
        // The range drawing applies only to cells that have a scheme and are not before the start
        // date.
        if (hasScheme && !isBeforeStart(calendar)) {
            List<Calendar.Scheme> schemeList = calendar.getSchemes();
            // Each scheme is drawn in turn on the same cell, so a cell with several schemes is
            // painted over several times.
            for (Calendar.Scheme scheme : schemeList) {
                if (scheme.getObj() != null) {
                    // The cast assumes every non-null scheme object is a CalendarPlanBean. Any
                    // other type throws ClassCastException here.
                    CalendarPlanBean calendarPlanbean = (CalendarPlanBean) scheme.getObj();
                    // A selected start day gets a half band from its centre to the cell's right
                    // edge, so the range visibly begins at the circle.
                    if (calendarPlanbean.isStartTime && calendarPlanbean.isSelect) {
                        int rectTop = circleY - dp2px(getContext(), circleRadius); // 绘制矩形框
                        int rectRight = x + P;
                        int rectBottom = circleY + dp2px(getContext(), circleRadius); // 绘制矩形框

                        // When the week value is 0, the band stops 5dp past the circle with a
                        // rounded end. The extra drawRect squares off the left corners, so only
                        // the right end looks rounded. For example, at radius 13dp and density 2
                        // the band ends at centerX + 26 + 10 px.
                        if (calendar.getWeek() == 0) {
                            float rx = centerX;
                            float ry = rectBottom;
                            rectRight = centerX+ dp2px(getContext(), circleRadius) + dp2px(getContext(), 5); // 右端超出圆圈5dp
                            canvas.drawRoundRect(rx, rectTop, rectRight, ry, 15, 15, rangePaint); // 绘制圆角矩形框
                            canvas.drawRect(rx, rectTop, rectRight - dp2px(getContext(), 5), ry, rangePaint); // 补齐左侧直角
                        } else {
                            canvas.drawRect(centerX, rectTop, rectRight, rectBottom, rangePaint); // 绘制普通矩形框
                        }
                    } else if (calendar.isCurrentDay()) {
                        if (!calendarPlanbean.isStartTime) {
                            int rectTop = circleY - dp2px(getContext(), circleRadius); // 绘制矩形框
                            int rectRight = x + P;
                            int rectBottom = circleY + dp2px(getContext(), circleRadius); // 绘制矩形框
                            canvas.drawRect(centerX, rectTop, rectRight, rectBottom, rangePaint); // 绘制矩形框
                        }
                    } else {
                        // Days that are neither the current day nor a selected start get band
                        // pieces here. Start days that reach this branch get no band.
                        if (!calendarPlanbean.isStartTime) {
                            if (calendarPlanbean.isEndTime) {
                                // 结束日期只绘制到中心点
                                int rectTop = circleY - dp2px(getContext(), circleRadius);
                                int rectBottom = circleY + dp2px(getContext(), circleRadius);
                                // When the week value is 1, the end cap begins 5dp left of the
                                // circle with a rounded left end. The drawRect from centerX - 5dp
                                // to centerX fills in the right corners.
                                if (calendar.getWeek() == 1) {
                                    float rx = centerX - dp2px(getContext(), circleRadius) - dp2px(getContext(), 5); // 左端超出圆圈5dp
                                    float ry = rectTop;
                                    float rright = centerX;
                                    float rbottom = rectBottom;
                                    canvas.drawRoundRect(rx, ry, rright, rbottom, 15, 15, rangePaint); // 绘制圆角矩形框
                                    canvas.drawRect(centerX - dp2px(getContext(), 5), ry, rright, rbottom, rangePaint); // 补齐右侧直角
                                } else {
                                    // An end day away from the week edge joins the band from the
                                    // left cell edge to its centre.
                                    canvas.drawRect(x, rectTop, centerX, rectBottom, rangePaint); // 绘制普通矩形框
                                }
                            } else {
                                // A middle day fills the whole cell width, except at week values 1
                                // and 0, where the band gets a rounded left or right cap.
                                int rectLeft = centerX - dp2px(getContext(), circleRadius) - dp2px(getContext(), 5); // 左端超出圆圈5dp
                                int rectTop = circleY - dp2px(getContext(), circleRadius); // 绘制矩形框
                                int rectRight = x + P;
                                int rectBottom = circleY + dp2px(getContext(), circleRadius); // 绘制矩形框
                                if (calendar.getWeek() == 1) {
                                    float rx = rectLeft;
                                    float ry = rectTop;
                                    float rright = rectRight;
                                    float rbottom = rectBottom;
                                    canvas.drawRoundRect(rx, ry, rright, rbottom, 15, 15, rangePaint); // 绘制圆角矩形框
                                    canvas.drawRect(centerX - dp2px(getContext(), 5), ry, rright, rbottom, rangePaint); // 补齐右侧直角
                                } else {
                                    if (calendar.getWeek() == 0) {
                                        float rx = x;
                                        float ry = rectTop;
                                        rectRight = centerX+ dp2px(getContext(), circleRadius) + dp2px(getContext(), 5); // 右端超出圆圈5dp
                                        float rbottom = rectBottom;
                                        canvas.drawRoundRect(rx, ry, rectRight, rbottom, 15, 15, rangePaint); // 绘制圆角矩形框
                                        canvas.drawRect(x, ry, rectRight - dp2px(getContext(), 5), rbottom, rangePaint); // 补齐左侧直角
                                    } else {
                                        canvas.drawRect(x, rectTop, rectRight, rectBottom, rangePaint); // 绘制普通矩形框
                                    }
                                }
                            }
                        }
                    }

                    // 绘制文字
                    if (calendarPlanbean.planType) {
                        canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius), planPaint);
                        canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, whiteTextPaint); // 使用白色文字
                    } else {
                        canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius), whiteFillPaint);
                        // hasScheme is always true inside this branch, so the condition always
                        // picks textPaint.
                        canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, calendar.isCurrentMonth() || hasScheme ? textPaint : B);
                    }

                    // 绘制圆圈
                    if (calendarPlanbean.isStartTime || calendarPlanbean.isEndTime) {
                        canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius - 1), strokePaint);
                    }
                } else {
                    // A scheme with no object shows only the number, with no band or circle.
                    canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, calendar.isCurrentMonth() || hasScheme ? textPaint : B);
                }

            }
        } else if (hasScheme) {
            List<Calendar.Scheme> schemeList = calendar.getSchemes();
            canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius - 1), grayFillPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, B);

            // 绘制圆圈
            for (Calendar.Scheme scheme : schemeList) {
                if (scheme.getObj() != null) {
                    CalendarPlanBean calendarPlanbean = (CalendarPlanBean) scheme.getObj();
                    if (calendarPlanbean.isStartTime) {
                        canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius - 1), strokePaint);
                    }
                }
            }
        } else {
            if (isBeforeStart(calendar)) {
                canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, B);
            } else {
                // Days after the start without a scheme are drawn in B if
                // CalendarUtils.isWithinDays returns true for the start date, this date and the
                // plan day limit, and in textPaint otherwise.
                boolean isWithinDays = CalendarUtils.getInstance().isWithinDays(startYear, startMonth, startDay, calendar.getYear(), calendar.getMonth(), calendar.getDay(), StudyConfigs.Defaults.getPlanDayLimit());
                canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, isWithinDays ? B : textPaint);
            }
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 13dp at density 2.75 gives 35.75 + 0.5 = 36.25,
     * which becomes 36.
     */
    public static int dp2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
