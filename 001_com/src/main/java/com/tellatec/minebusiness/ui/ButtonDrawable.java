/*
 * Fills its whole bounds with one rounded rectangle whose corner radius equals the full bounds
 * height, so a bar 40 pixels tall gets radius 40. The string constructor parses the colour with
 * Color.parseColor, which throws IllegalArgumentException for an unrecognised string; the
 * no-argument constructor keeps the Paint default. After construction, only setTint and the
 * colour-and-mode setColorFilter change the paint colour.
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

public class ButtonDrawable extends Drawable {
    public Paint paint;

    public ButtonDrawable() {
        super();
        paint = new Paint();
    }

    public ButtonDrawable(String color) {
        super();
        paint = new Paint();
        paint.setColor(Color.parseColor(color));
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        float barHeight = getBounds().bottom - getBounds().top;
        float radius = barHeight;
        canvas.drawRoundRect(new RectF(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom), radius, radius, paint);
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
