/*
 * Custom view that draws a full background ring and, on top of it, an arc whose sweep is
 * current/max of 360 degrees, starting from the top, with the integer percentage centered as text.
 * Callers set max first and then push current. Each setter stores its value and calls invalidate,
 * so onDraw repaints from the shared fields.
 */
package com.tellatec.talnonor.sports.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上传进度圆环：灰色底环上按 current/max 画出紫色进度弧，中间显示百分比
 */
public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int current;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(Color.parseColor("#FFE6D7FA"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#FF7B5CFF"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        // Clamped to 0..max using max as it stands now; e.g. with max 100, setCurrent(130) stores
        // 100 and setCurrent(-5) stores 0.
        this.current = Math.max(0, Math.min(current, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the stroked ring inside the view instead of
        // clipping its outer half.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // -90 starts the arc at twelve o'clock; e.g. current 25 of max 100 sweeps 90 degrees
        // clockwise, and a max of zero or less skips the arc.
        if (max > 0) canvas.drawArc(bounds, -90, 360f * current / max, false, arcPaint);
        // Integer division truncates: current 2 of max 3 gives 66%.
        int percent = max > 0 ? current * 100 / max : 0;
        // Ascent is negative, so subtracting half of descent+ascent lowers the baseline and
        // centers the glyphs vertically.
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
