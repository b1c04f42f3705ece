/*
 * Draws a shrinking white ring as a timed countdown and reports when it runs out. start sets the
 * recording background and drives progress from 0 to 1 with a linear ValueAnimator. On each frame
 * onDraw redraws an arc covering (1 - progress) of a full circle, and the listener gets
 * onFinish(-1) at the end. stop restores the idle background and sets progress to 1, which draws
 * no arc. Click handling is wrapped so that repeat taps within one second are dropped.
 */
package com.tellatec.videobusiness.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.tellatec.videobusiness.R;

import app.core.Logger;

public class CountdownRingView extends View {
    public Paint paint;
    public float sweepAngle;
    public int radius;
    public int viewSize;

    public float strokeWidth = 10.0f;

    /**
     * Elapsed fraction of the countdown, from 0 to 1. Starting at 1 means no arc is drawn before
     * start.
     */
    public float progress = 1.0f;
    public float maxProgress = 100.0f;
    public long durationMillis = 10000;
    public ValueAnimator animator;
    public boolean whiteStyle = true;

    public CountdownRingView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public CountdownRingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CountdownRingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * icon_style_white defaults to true and picks between the two sets of background drawables
     * used by start, stop and setEnabled.
     */
    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        //加载自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownRingView);
        whiteStyle = typedArray.getBoolean(R.styleable.CountdownRingView_icon_style_white, true);
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    //开始动画
    public void start(long duration, CountdownListener listener) {
        // duration is in seconds, so start(5, listener) gives a 5000 ms run.
        durationMillis = duration * 1000;
        if (whiteStyle) {
            setBackgroundResource(R.drawable.icon_speech_recording);
        } else {
            setBackgroundResource(R.drawable.icon_speech_recording_trans);
        }

        progress = 0;
        // The animator is built only on the first call, so its duration and listener stay those of
        // the first start; later calls restart it unchanged.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(maxProgress);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(durationMillis);
            animator.addUpdateListener(animation -> updateProgress(listener, animation));

        }
        animator.start();
    }

    //进度更新
    private void updateProgress(CountdownListener listener, ValueAnimator animation) {
        // Progress takes the animated fraction, so it runs from 0 to 1 regardless of maxProgress.
        progress = animation.getAnimatedFraction();
        Logger.e("curValue = " + progress + ", time = " + animation.getCurrentPlayTime() + " getDuration =  " + animation.getAnimatedValue());
        invalidate();
        // onFinish(-1) fires only on a frame where the fraction is 1 and the play time is nonzero.
        if (progress == 1 && animation.getCurrentPlayTime() != 0) {
            listener.onFinish(-1);
        }
    }

    //停止
    public void stop() {
        if (whiteStyle) {
            setBackgroundResource(R.drawable.icon_mic_speech);
        } else {
            setBackgroundResource(R.drawable.icon_mic_speech_trans);
        }
        if (animator != null) {
            animator.cancel();
        }
        // Progress 1 gives a sweep of 0, clearing the ring on the next draw.
        progress = 1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked values: progress 0 sweeps -360 for a full ring, 0.25 sweeps -270 and 1 sweeps 0.
        // The arc starts at 270 degrees, the top, and the negative sweep runs counterclockwise.
        sweepAngle = -360 * (1 - progress);
        canvas.drawArc(radius, radius, viewSize - radius, viewSize - radius, 270, sweepAngle, false, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width spec sets the size. For a 200 px wide view, radius is 50 and the arc's
        // bounds run from 50 to 150, a circle 100 px across.
        viewSize = MeasureSpec.getSize(widthMeasureSpec);
        radius = viewSize / 4;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (whiteStyle) {
                setBackgroundResource(R.drawable.icon_mic_speech);
            } else {
                setBackgroundResource(R.drawable.icon_mic_speech_trans);
            }
        } else {
            setBackgroundResource(R.drawable.icon_mic_speech_gray);
        }
    }

    public interface CountdownListener {
        //用于通知外部进度更新完毕
        void onFinish(long id);
    }

    //防重复点击机制
    public Long lastClickTime = 0L;

    @Override
    public void setOnClickListener(@Nullable OnClickListener clickListener) {
        // Wraps the given listener. A click within 1000 ms of the last accepted one is dropped,
        // and accepted clicks pass this view to the listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (clickListener != null) {
                    clickListener.onClick(CountdownRingView.this);
                }
            }
        });
    }
}
