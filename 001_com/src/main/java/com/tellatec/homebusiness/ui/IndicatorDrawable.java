/*
 * Draws one horizontally centred, pill-shaped bar inside its bounds. Its width comes from
 * indicatorWidth, and its corner radius is half the bounds height, so the ends are fully round.
 * Colour reaches the paint only through setTint or the colour-and-mode setColorFilter; alpha and
 * plain ColorFilter calls are ignored.
 */
package com.tellatec.homebusiness.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 底部模拟进度条控件
 */
public class IndicatorDrawable extends Drawable {
    public Paint paint = new Paint();
    public int indicatorWidth;
    public float leftBound;
    public float rightBound;
    public float barHeight;

    public IndicatorDrawable() {
        this(0);
    }

    public IndicatorDrawable(int width) {
        super();
        indicatorWidth = width;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The public bound and height fields are overwritten on each draw, so values set from
        // outside are lost.
        leftBound = (float) getBounds().left;
        rightBound = getBounds().right;
        float centerX = (rightBound + leftBound) / 2;
        barHeight = getBounds().bottom - getBounds().top;
        float radius = barHeight / 2F;

        // A width of 0 means fill the bounds, worked out again on every draw; bounds 10 to 130
        // give 120.
        int width = indicatorWidth;
        if (width == 0) {
            width = (int) (rightBound - leftBound);
        }

        // Nothing is drawn for a negative left edge, for empty or reversed bounds, or for a bar
        // wider than the bounds. Bounds 10 to 130 with width 80 give centre 70 and a bar from 30
        // to 110, and a height of 8 gives radius 4.
        if (leftBound < 0 || rightBound <= leftBound || width > rightBound - leftBound) {
            return;
        }

        canvas.drawRoundRect(new RectF(centerX - (width / 2F), getBounds().top, centerX + (width / 2F), getBounds().bottom), radius, radius, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public void setColorFilter(@ColorInt int color, @NonNull PorterDuff.Mode mode) {
        super.setColorFilter(color, mode);
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setTint(int tintColor) {
        super.setTint(tintColor);
        paint.setColor(tintColor);
    }

}
