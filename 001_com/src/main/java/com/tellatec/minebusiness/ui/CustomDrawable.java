/*
 * Draws contentDrawable with the area of clipPath cut out of it. The content is drawn into an
 * offscreen layer and clipPath is painted over it with CLEAR, which makes those pixels
 * transparent; restoring the layer then composites the result. With a null or empty path the
 * content is drawn directly. contentDrawable must be set before any call, and paint before any
 * draw with a non-empty path.
 */
package com.tellatec.minebusiness.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class CustomDrawable extends Drawable {
        public Drawable contentDrawable;
        public Path clipPath;
        public Paint paint;

        @Override
        public void draw(@NonNull Canvas canvas) {
            contentDrawable.setBounds(getBounds());
            if (clipPath == null || clipPath.isEmpty()) {
                contentDrawable.draw(canvas);
                return;
            }

            int layerId =canvas.saveLayer(
                    0f,
                    0f,
                    getBounds().width(),
                    getBounds().height(),
                    paint,
                    Canvas.ALL_SAVE_FLAG
            );
            contentDrawable.draw(canvas);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            canvas.drawPath(
                    clipPath,
                    paint
            );

            // Resetting the mode leaves paint without CLEAR for its next use.
            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        }

        @Override
        public void setAlpha(int i) {
            contentDrawable.setAlpha(i);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            contentDrawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return contentDrawable.getOpacity();
        }
    }
