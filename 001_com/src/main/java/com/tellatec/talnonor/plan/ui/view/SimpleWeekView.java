/*
 * Draws each day of a one-week strip. Every day gets a disc, tinted when selected, and shows
 * either its number or, on one weekday, a face icon. A status tab icon can also appear near the
 * disc's upper right, read from PlanDetailBean scheme objects. Paints and bitmaps are set up once
 * in the constructor and reused on every draw. p sets textPaint's size and itemSize from C, P and
 * O, and x does all the drawing.
 */
package com.tellatec.talnonor.plan.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.home.data.model.PlanDetailBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import app.core.Logger;

import java.util.List;

public class SimpleWeekView extends WeekView {

    /**
     * Used as the day text size in dp, so it scales with density through dp2px.
     */
    public final int innerRadiusDp = 14;

    public Paint textPaint = new Paint();
    public Paint backgroundPaint = new Paint();
    public Paint dotPaint = new Paint();
    public Paint dayPaint = new Paint(); // 日期文字画笔
    public Paint selectedPaint = new Paint(); // 选中背景画笔
    /**
     * Set in p to five elevenths of the smaller of P and O.
     */
    public int itemSize;
    public int circleRadius = 15;

    // 声明成员变量，避免重复加载
    public Bitmap smilingFaceBitmap;
    /**
     * Both faces are placed using smilingFaceBitmap's size, so a crying face of a different size
     * is not centred.
     */
    public Bitmap cryingFaceBitmap;
    public Bitmap tab1Bitmap;
    public Bitmap tab2Bitmap;
    public Bitmap tab3Bitmap;

    public SimpleWeekView(Context context) {
        super(context);

        Logger.e("SimpleWeekViewSimpleWeekView");
        // 初始化背景画笔
        backgroundPaint.setColor(getResources().getColor(R.color.color_F9F9F9)); // 使用资源颜色

        // 初始化日期文字画笔
        dayPaint.setAntiAlias(true);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(dp2px(context, innerRadiusDp));
        dayPaint.setColor(getResources().getColor(R.color.color_6F6F6F));

        // 初始化图片Bitmap
        smilingFaceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_home_calendar_smiling_face);
        cryingFaceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_home_calendar_crying_face);
        tab1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_home_calendar_tab1);
        tab2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_home_calendar_tab2);
        tab3Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_home_calendar_tab3);

        // 背景选中
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(getResources().getColor(R.color.color_EFE3FF));
        selectedPaint.setAntiAlias(true);

    }

    @Override
    public void p(){
        textPaint.setTextSize(C.getTextSize());
        // The division happens before the multiply. For example, a smaller side of 110 gives 10 *
        // 5 = 50, and 100 gives 9 * 5 = 45.
        itemSize = (Math.min(P,O) /11) * 5;
    }

    @Override
    public boolean w(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return true;
    }

    @Override
    public void v(Canvas canvas, Calendar calendar, int y) {
    }

    @Override
    public void x(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // 计算数字的中心点
        int centerX = x + P / 2;
        // The vertical position uses only O, with no row offset, so every cell shares one
        // baseline.
        int centerY = O / 2;

        int circleX = x + P / 2;
        // The disc centre sits 5dp above the text baseline, and the face images move up by the
        // same 5dp.
        int circleY = O / 2 - dp2px(getContext(), 5);

        // 计算图片的中心点
        int imageX = centerX - smilingFaceBitmap.getWidth() / 2;
        int imageY = centerY - smilingFaceBitmap.getHeight() / 2 - dp2px(getContext(), 5);

        // drawBitmap places a bitmap by its top-left corner, so the tab's corner sits 2dp right of
        // centre and (radius + 2)dp above the circle centre. At radius 15 that is 17dp up.
        int dotY = circleY - dp2px(getContext(), circleRadius + 2); // 将标记移到圆圈的右上角
        int dotX = centerX + dp2px(getContext(), 2); // 将标记移到圆圈的右上角

        // 绘制背景
        if (isSelected) {
            // 可以用来绘制选中的背景
            canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius), selectedPaint);
        } else {
            // 可以用来绘制默认背景
            canvas.drawCircle(circleX, circleY, dp2px(getContext(), circleRadius), backgroundPaint);
        }

        // 根据星期几绘制不同的内容
        if (calendar.getWeek() == 5 ) {
            Logger.e("onDrawText -- hasScheme  = " + hasScheme+" ----- "+O +"-===="+ imageY);
            if (hasScheme) {
                // 哭脸
                canvas.drawBitmap(cryingFaceBitmap, imageX, imageY - dp2px(getContext(), 2), selectedPaint);
            } else {
                // 开心的脸
                canvas.drawBitmap(smilingFaceBitmap, imageX, imageY, selectedPaint);
            }
        } else {
            // 绘制日期数字
            canvas.drawText(String.valueOf(calendar.getDay()), centerX, centerY, dayPaint);
        }

        // 绘制计划标记
        if (hasScheme && calendar.getScheme() != null) {
            List<Calendar.Scheme> schemeList = calendar.getSchemes();
            for (Calendar.Scheme scheme : schemeList) {
                if (scheme.getObj() != null) {
                    // The cast assumes every non-null scheme object is a PlanDetailBean.
                    PlanDetailBean planDetailBean = (PlanDetailBean) scheme.getObj();
                    // TextUtils.equals handles null. A plan_status of "0" draws no tab. For
                    // calen_status, "1" and "2" get their own tabs, and any other value, including
                    // null, gets tab3.
                    if (TextUtils.equals(planDetailBean.plan_status, "0")) {
                        // 不绘制标记
                    } else {
                        if (TextUtils.equals(planDetailBean.calen_status, "1")) {
                            canvas.drawBitmap(tab1Bitmap, dotX, dotY, selectedPaint);
                        } else if (TextUtils.equals(planDetailBean.calen_status, "2")) {
                            canvas.drawBitmap(tab2Bitmap, dotX, dotY, selectedPaint);
                        } else {
                            canvas.drawBitmap(tab3Bitmap, dotX, dotY, selectedPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rounds dp to the nearest pixel, the same way as SimpleMonthView.dp2px, but as an instance
     * method.
     */
    public final int dp2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

}
