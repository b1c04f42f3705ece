/*
 * Fills its bounds with a single-colour rounded rectangle whose corner radius equals the bounds
 * height. The colour is first parsed from a string and can later be replaced through a tint or a
 * colour-and-mode filter.
 */
package com.tellatec.minebusiness.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundRectDrawable extends Drawable {

    /**
     * The fill colour lives only in this paint, so any of the colour setters below changes what
     * the next draw call paints.
     */
    public Paint paint;

    public RoundRectDrawable(String color) {
        paint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // colour fails at construction.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        RectF rectF = new RectF(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom);
        // Both corner radii are the full bounds height; for bounds 0,0,200,40 the rect is drawn
        // with radius 40 on both axes.
        float radiu = getBounds().bottom - getBounds().top;
        canvas.drawRoundRect(rectF, radiu, radiu, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setColorFilter(@ColorInt int color, @NonNull PorterDuff.Mode mode) {
        super.setColorFilter(color, mode);
        // Only the colour reaches the paint; the mode is passed to the superclass alone and does
        // not change how the fill is drawn.
        paint.setColor(color);
    }

    @Override
    public void setTint(int tintColor) {
        super.setTint(tintColor);
        paint.setColor(tintColor);
    }
}
