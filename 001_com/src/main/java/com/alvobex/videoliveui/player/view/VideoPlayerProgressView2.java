/*
 * Draws a thin seek bar: a translucent full track, a white played part, and a short vertical white
 * tick as the thumb. The user can drag the tick to choose a position. onSizeChanged computes the
 * track geometry, onDraw maps currentPosition onto trackLength, and onTouchEvent maps the finger x
 * back to a position. updateProgress is ignored during a drag, and the listener gets
 * onUserProgressing on each move and onSeek once on release.
 */
package com.alvobex.videoliveui.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alvobex.videoliveui.R;

public class VideoPlayerProgressView2 extends View {

    public float strokeWidth;  // 轨道粗细
    public float thumbRadius;  // 拖动滑块半径
    public float density;  // 屏幕密度

    public float touchX;   // 触摸到屏幕的X坐标
    public float touchY;   // 触摸到屏幕的Y坐标
    public float touchSlop;

    public Paint trackPaint;
    public float trackStartX;    // 轨道开始点X轴
    public float trackCenterY;   // 轨道中点Y轴
    public float trackEndX;      // 轨道结束点X轴
    public float trackEndY;      // 轨道结束点Y轴
    public float trackLength;  // 轨道长度

    public float thumbX;    // 滑球X坐标
    public float thumbY;   // 滑球Y坐标

    public float progressWidth;  // 播放进度总长度（实际底色总长度）
    public float bufferWidth;  // 缓冲进度总长度（实际底色总长度）
    public float bufferX;       // 缓存当前位置X轴
    public float bufferY;      // 缓存当前位置Y轴

    public Paint textPaint;

    public long currentPosition = 0;       // 初始播放进度
    public long totalDuration = 0;         // 初始视频总时长
    public long bufferedDuration = 0;      // 初始缓冲进度

    public float startInset;       // 视频起始时点 x坐标
    public float endInset;         // 视频结束时点 x坐标
    public boolean isDragging = false; // 是否处于拖动状态

    public VideoPlayerProgressView2(Context context) {
        this(context, null);
    }

    public VideoPlayerProgressView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 3 * density;
        // Example at density 3: stroke 9 px, so the square hit area reaches 270 px on each side of
        // the thumb centre.
        thumbRadius = strokeWidth * 2;

        touchSlop = strokeWidth * 30;

        trackPaint = new Paint();
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);

        startInset = 0 * density;

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setAntiAlias(true);

        endInset = 2 * density;

    }

    // 此方法支持动态设置当前进度、总时长、缓冲进度
    public void updateProgress(long currentPosition, long totalDuration, long bufferedDuration) {
        // Player updates are dropped during a drag so the thumb stays under the finger.
        if (isDragging) return;
        this.currentPosition = currentPosition;
        this.totalDuration = totalDuration;
        this.bufferedDuration = bufferedDuration;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        trackPaint.setColor(Color.parseColor("#4cf8f8f8"));
        trackPaint.setShader(null);
        canvas.drawLine(trackStartX, trackCenterY, trackEndX, trackEndY, trackPaint);

        // A zero duration would divide by zero, so the played part collapses to the track start.
        if (totalDuration == 0) {
            progressWidth = 0;
            bufferWidth = 0;
        } else {
            // Example: position 45000 of 90000 on a 1000 px track gives 500 px.
            progressWidth = (currentPosition * trackLength) / totalDuration;    // 实际进度总长度 = 总长度 * (当前进度 / 总时长)
            bufferWidth = (bufferedDuration * trackLength) / totalDuration;     // 实际缓冲总长度 = 总长度 * (缓冲进度 / 总时长)
        }

        thumbX = trackStartX + progressWidth;
        bufferX = trackStartX + bufferWidth;

        // 绘制当前进度条
        trackPaint.setColor(getResources().getColor(R.color.white));
        trackPaint.setShader(null);
        canvas.drawLine(trackStartX, trackCenterY, thumbX, thumbY, trackPaint);

        // 绘制滑块
        trackPaint.setColor(getResources().getColor(R.color.white));
        trackPaint.setShader(null);
        // The thumb tick runs from 40% to 60% of the view height, for example 12 to 18 px in a 30
        // px tall view, drawn with the round-capped stroke.
        canvas.drawLine(thumbX, getHeight() * 4 / 10.0F, thumbX, getHeight() * 6 / 10.0F, trackPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: density 2 gives stroke 6, endInset 4, and trackStartX = 9 + 0 + 4 = 13.
        trackStartX = (strokeWidth * 1.5f) + startInset + endInset;    // 线首x轴起始点
        trackCenterY = getHeight() / 2f;   // 线段纵轴中点
        trackEndX = getWidth() - trackStartX;    // 线尾x轴起始点
        trackEndY = trackCenterY;

        thumbX = trackStartX;    // 滑球x轴起始点
        thumbY = trackCenterY;   // 滑球y轴起始点

        bufferX = trackStartX;   // 缓冲线尾x轴起始点
        bufferY = trackCenterY;  // 缓冲线段纵轴中点

        // This equals trackEndX − trackStartX. For a 720 px view with the values above, it is 694.
        trackLength = getWidth() - (strokeWidth * 3) - (startInset * 2) - (endInset * 2);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps ancestor views from stealing the drag until UP or CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            isDragging = false;
            // Only a down inside the square around the thumb starts a drag. Taps elsewhere on the
            // track do nothing.
            if (touchX <= thumbX + touchSlop && touchX >= thumbX - touchSlop && touchY <= thumbY + touchSlop && touchY >= thumbY - touchSlop) {
                isDragging = true;
            }
        }
        // The down itself does not change the position. The first move after a hit does.
        if (isDragging && event.getAction() != MotionEvent.ACTION_DOWN) {
            if (touchX < trackStartX) touchX = trackStartX;
            if (touchX > trackEndX) touchX = trackEndX;
            // The finger x is clamped to the track, so the rate stays within 0–1. Example: x 360
            // on the 694 px track gives (360 − 13) / 694 = 0.5.
            float touchProgressRate = (touchX - trackStartX) / trackLength;   // 触摸点占整段进度的比例
            currentPosition = (long) (totalDuration * touchProgressRate);
            if (pointActionListener != null)
                pointActionListener.onUserProgressing(currentPosition, totalDuration, bufferedDuration);
            postInvalidate();
        }
        // CANCEL also triggers onSeek when a drag was active.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isDragging)
                if (pointActionListener != null)
                    pointActionListener.onSeek(currentPosition);
            isDragging = false;
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Always returns true, so this view receives the entire gesture.
        return true;
    }

    public PointActionListener pointActionListener;

    public interface PointActionListener {
        void onUserProgressing(long progress, long totalDuration, long bufferedDuration);

        void onSeek(long progress);
    }

    public void setPointActionListener(PointActionListener pointActionListener) {
        this.pointActionListener = pointActionListener;
    }
}
