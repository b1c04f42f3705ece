/*
 * Draws one dashed, half-transparent white line across the full width at the vertical middle of
 * the view, and recomputes its position on every measure pass.
 */
package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.core.DensityUtils2;

public class BottomNavLineView extends View {
    public float lineY;
    public float lineWidth ;
    public Paint paint;
    public int viewWidth,viewHeight;
    public BottomNavLineView(Context context) {
        this(context, null);
    }

    public BottomNavLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Alpha 127 of 255 is about half opacity over the white color.
        paint.setAlpha(127);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp scaled by screen density, so it keeps the same visual thickness on
        // every screen.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // The dash pattern is 5dp drawn, then a 3dp gap, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{DensityUtils2.dpToPx(5), DensityUtils2.dpToPx(3)},
                0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0,lineY,lineWidth, lineY,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes, not the measured width and height, and under AT_MOST these are only
        // upper limits. For example, a 40px height spec puts lineY at 20.
        viewWidth =MeasureSpec.getSize(widthMeasureSpec);
        viewHeight=MeasureSpec.getSize(heightMeasureSpec);
        lineY=viewHeight/2f;
        lineWidth=viewWidth;
    }
}
