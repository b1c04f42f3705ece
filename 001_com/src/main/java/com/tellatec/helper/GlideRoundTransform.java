/*
 * Glide transformation that center-crops a bitmap to the requested size and then redraws it with
 * only its top two corners rounded. transform uses the instance's own cornerRadius, while the
 * public two-argument roundBitmap uses the static radius, which every constructor call overwrites
 * and all instances share. The output bitmap is taken from Glide's pool when one of the same size
 * is free, else newly created.
 */
package com.tellatec.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

class GlideRoundTransform extends BitmapTransformation {
    /**
     * Shared by all instances; holds the value from the most recent constructor call, so creating
     * with 8 and then 16 leaves 16.
     */
    public static float radius = 0f;

    /**
     * Fixed per instance, so transform is not affected by later instances changing the static
     * radius.
     */
    private final float cornerRadius;

    public GlideRoundTransform(int dp) {
        // Although written through this, radius is static, so this line changes it for every
        // caller of the two-argument roundBitmap.
        this.radius = dp;
        this.cornerRadius = dp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), cornerRadius);
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        return roundBitmap(pool, bitmap, radius);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap, float radius) {
        // A null input yields null with no pool access.
        if (bitmap == null) {
            return null;
        }
        // Reuses a pooled ARGB_8888 bitmap of the same size when available.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint mpaint = new Paint();
        // CLAMP shader paints each source pixel at its own position, so the rounded shape just
        // masks the image.
        mpaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mpaint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        // Draws all four corners rounded; the rectangle below repaints from the radius down (at
        // most half the height, as drawRoundRect clamps it), so only the top corners stay rounded.
        canvas.drawRoundRect(rectF, radius, radius, mpaint);
        //这句话，让bitmap左下和右下不圆角
        canvas.drawRect(new RectF(0f, Math.min(radius, bitmap.getHeight() / 2f), bitmap.getWidth(), bitmap.getHeight()), mpaint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
