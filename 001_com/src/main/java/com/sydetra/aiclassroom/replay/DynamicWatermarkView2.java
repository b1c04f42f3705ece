/*
 * Shows the configured text at random spots on a loop: show() sends message 0 to a Handler on its
 * own HandlerThread, and each tick schedules the next tick and a fade-out after a random
 * whole-second interval. Alpha fades are passed back to the UI thread with post(), and onDraw
 * picks a new random position while shown is true, otherwise redrawing at the last one. show()
 * needs a config from setData() first. The running and shown flags and the config are touched from
 * both threads.
 */
package com.sydetra.aiclassroom.replay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.Random;

public final class DynamicWatermarkView2 extends View {
    /**
     * view 高度
     */
    public int viewHeight = 0;

    /**
     * view 宽度
     */
    public int viewWidth = 0;

    public Paint paint = null;

    /**
     * Cleared by setData(null) and hideWatermark(); a tick that finds it false ends the loop.
     */
    public boolean running = false;

    /**
     * 是否第一次运行
     */
    public boolean firstRun = true;

    /**
     * 是否已展示
     */
    public boolean shown = true;

    /**
     * 半个文字宽度
     */
    public int halfTextWidth = 0;

    public DynamicWaterConfig config = null;

    /**
     * First measured width; when the current width differs, onDraw keeps a wider right margin.
     */
    public int baseWidth = 0;

    public final HandlerThread watermarkThread = new HandlerThread("DynamicWatermarkView");

    public Handler handler = null;

    public int textX;

    public int textY;

    public final void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        // The thread is started before getLooper(), which only yields a looper for a running
        // thread.
        watermarkThread.start();
        handler = new Handler(watermarkThread.getLooper(), new WatermarkHandlerCallback());
    }

    public void setData(DynamicWaterConfig data) {
        // A null config or empty tip turns the watermark off and drops pending ticks.
        if (data == null || TextUtils.isEmpty(data.dynamicWatermarkTip)) {
            config = null;
            running = false;
            setVisibility(INVISIBLE);
            if (null != handler) { // 清除所有消息
                handler.removeMessages(0);
            }

            return;
        }

        config = data;
        // The colour is stored without '#', e.g. "FF0000" becomes "#FF0000"; a malformed value
        // makes parseColor throw IllegalArgumentException.
        paint.setColor(Color.parseColor("#" + config.videoWatermarkTextColor));
        TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(config.videoWatermarkTextFontSize);

        float scale = getContext().getResources().getDisplayMetrics().density;
        // 4 dp in pixels, rounded: at density 2 this is 8.
        int padding = (int) ((4 * scale) + 0.5f);
        int heightSpec = config.videoWatermarkTextFontSize + padding;

        String text = config.dynamicWatermarkTip;
        int widthSpec = (int) Layout.getDesiredWidth(text, textPaint) + padding;

        int halfHeight = heightSpec / 2;
        // Example: desired width 100 plus padding 8 gives 108, so halfTextWidth is 54; onDraw uses
        // it as the left margin for the centered text.
        halfTextWidth = widthSpec / 2;
    }

    /** Starts the show/fade cycle for the config set last; without one it stays hidden. */
    public void show() {
        if (config == null) return;
        running = true;
        setVisibility(VISIBLE);
        // Removing first keeps one chain of ticks, so a second show() restarts the loop instead of
        // doubling it.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /** Stops the cycle and hides the text until the next show(). */
    public void hideWatermark() {
        running = false;
        setVisibility(INVISIBLE);
        // Null drops every pending tick and queued fade-out runnable of this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void startFade(float from, float to, int duration) {
        clearAnimation();
        Animation alphaAnim = new AlphaAnimation(from, to);
        alphaAnim.setDuration(duration);
        startAnimation(alphaAnim);
    }

    public final void postFade(final float from, final float to, final int duration) {
        post(() -> startFade(from, to, duration));
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // 记录首次测量到的宽度
        if (baseWidth == 0) {
            baseWidth = viewWidth;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() != VISIBLE || null == config) {
            return;
        }

        paint.setTextSize(config.videoWatermarkTextFontSize);
        int textWidth = this.halfTextWidth;
        // With halfTextWidth 54 the right margin grows to 54 + 27 + 40 = 121.
        if (this.baseWidth != viewWidth) {
            // 宽度与首次测量不同时，右侧预留更大的边距
            textWidth += (this.halfTextWidth / 2 + 40);
        }
        // While fading out, shown is false, so the text stays where it was.
        if (this.shown) {
            // 每次展示时重新随机水印位置
            int minX = this.halfTextWidth + config.videoWatermarkVerticalLimit;
            int maxX = viewWidth - textWidth - config.videoWatermarkVerticalLimit;
            // nextInt needs maxX > 0. Example: width 1000, margin 10, half width 54 give minX 64
            // and maxX 936, and r % 873 + 64 lands in 64..936.
            textX = new Random().nextInt(maxX) % (maxX - minX + 1) + minX;
            int minY = 20 + config.videoWatermarkHorizontaLimit;
            int maxY = viewHeight - 20 - config.videoWatermarkHorizontaLimit;
            // textY is the baseline; height 300 with margin 10 gives a range of 30..270.
            textY = new Random().nextInt(maxY) % (maxY - minY + 1) + minY;
        }

        canvas.drawText(config.dynamicWatermarkTip, textX, textY, paint);
    }

    /** Stops the cycle for good and ends its thread. */
    public void release() {
        hideWatermark();
        watermarkThread.quitSafely();
    }

    public DynamicWatermarkView2(Context context) {
        super(context);
        init();
    }

    public final class WatermarkHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Local copy, so a setData(null) on the UI thread can't null it mid-tick.
            final DynamicWaterConfig cfg = config;
            if (msg.what != 0 || getVisibility() != VISIBLE || !running || cfg == null) {
                return true;
            }

            shown = true;

            if (!firstRun) {
                // 首次显示不需要渐现
                postFade(0, 1.0f, (int) (1000f * cfg.videoWatermarkAnimationShowTime));
            }

            // 在配置的最小与最大间隔之间随机
            int randNum = new Random()
                    .nextInt(cfg.videoWatermarkIntervalMax);
            // Example: min 5, max 10: nextInt(10) gives 0..9, % 6 gives 0..5, plus 5 gives 5..10
            // seconds. nextInt needs max > 0.
            long nextPeriod = randNum % (cfg.videoWatermarkIntervalMax - cfg.videoWatermarkIntervalMin + 1) + cfg.videoWatermarkIntervalMin;
            long immediateTime = nextPeriod * 1000;

            handler.sendEmptyMessageDelayed(0, immediateTime);
            // Fade-out starts dismissTime before the next tick: period 7 s and dismiss 1.5 s post
            // it at 5500 ms, so it ends as the 7000 ms tick arrives.
            handler.postDelayed(this::fadeOut, immediateTime - (int) (1000f * cfg.videoWatermarkAnimationDismissTime));

            firstRun = false;
            return true;
        }

        private void fadeOut() {
            // Cleared before the fade so draws during it keep the last position.
            shown = false;
            final DynamicWaterConfig cfg = config;
            if (cfg == null) {
                return;
            }
            postFade(1.0f, 0f, (int) (1000f * cfg.videoWatermarkAnimationDismissTime));
        }
    }
}
