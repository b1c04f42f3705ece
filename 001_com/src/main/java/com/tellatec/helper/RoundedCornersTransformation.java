/*
 * Glide transformation that center-crops a bitmap to the requested size and then rounds only its
 * top two corners. transform passes the instance's cornerRadius to the private drawRoundedBitmap.
 * The public two-argument overload uses the static radius instead, and every constructor call
 * overwrites it, so it follows the most recently created instance.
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

/**
 * 圆角类
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Shared by all instances and written by every constructor; only the two-argument
     * drawRoundedBitmap reads it.
     */
    public static float radius = 0.0f; // 圆角半径

    private final float cornerRadius; // 本实例的圆角半径


    /**
     * @param radius 圆角半径
     */
    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
        this.cornerRadius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return drawRoundedBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), cornerRadius);
    }


    /**
     * 绘制顶部圆角图片
     * @param pool
     * @param source 原始的Image
     * @return 返回的是圆角 图片
     */
    public static Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap source) {
        return drawRoundedBitmap(pool, source, radius);
    }

    private static Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap source, float radius) {

        if (source == null) {
            return null;
        }

        // Reuses a pooled bitmap of the source's size when Glide has one, otherwise allocates a
        // new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // 设置正常圆角
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 下方的角去掉圆角

        RectF rectFw = new RectF(0, Math.min(radius, source.getHeight() / 2f), source.getWidth(), source.getHeight());
        canvas.drawRect(rectFw, paint);
        return result;
    }


    @Override
    public  void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
