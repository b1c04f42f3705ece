/*
 * Shows a progress bar with an animated pig riding its tip, driven by a timed Handler rather than
 * by real load progress. start plays the pig's frame animation and posts message 1. Each message
 * schedules the next number 10 ms later until it reaches 100 * progressScale; the run then stops
 * the pig, drops the handler and calls the listener. Every message also calls setProgress, which
 * widens the bar image and moves the pig in proportion. With the default scale of 1.5 a run takes
 * 150 ticks, so at least about 1.5 s.
 */
package com.tellatec.livenew.classroom.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellatec.livenew.R;

import app.core.DensityUtils2;

public class VideoLoadingProgressView extends LinearLayout {
    public ImageView pigImage;
    public ImageView progressImage;
    public View progressBg;

    /**
     * Computed once when the class loads, through DensityUtils2.dp2px(5f), and subtracted from the
     * bar's usable width.
     */
    public static final int barMargin = DensityUtils2.dp2px(5f);

    public AnimationDrawable pigAnimation;

    /**
     * Usable bar width in px; it stays 0 until the first setProgress call fills it in from the
     * background's measured width.
     */
    public int progressBarWidth;

    public int progressPadding = 1;

    /**
     * Replaced by createHandler during construction, so this first instance is never sent a
     * message.
     */
    public Handler progressHandler = new Handler();

    /**
     * 最终的进度值增加1.5倍
     */
    public float progressScale = 1.5f;

    public VideoLoadingProgressView(Context context) {
        this(context, null);
    }

    public VideoLoadingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews(){
        View progressView = LayoutInflater.from(getContext()).inflate(R.layout.video_loading_progress, this, false);
        addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pigImage = progressView.findViewById(R.id.iv_pig);
        // The iv_pig background in video_loading_progress must be an AnimationDrawable, or this
        // cast throws while the view is being constructed.
        pigAnimation = (AnimationDrawable) pigImage.getBackground();

        progressImage = progressView.findViewById(R.id.iv_progress);
        progressBg = progressView.findViewById(R.id.view_progress_bg);

        createHandler();
    }

    @SuppressLint("HandlerLeak")
    public final void createHandler(){
        // The handler is bound to the looper of the thread that creates it, so setProgress changes
        // the views on that thread.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // msg.what carries the tick. Because ++msg.what also raises it in this message,
                // the setProgress call below draws the next tick: message 1 draws 2, message 149
                // posts 150 and draws 150, and message 150 ends the run.
                if (msg.what < 100f * progressScale) {
                    if (progressHandler != null) {
                        progressHandler.sendEmptyMessageDelayed(++msg.what, 10);
                    }
                } else {
                    pigAnimation.stop();
                    // A null handler marks the run as finished; start then builds a fresh one, so
                    // the bar can be run again.
                    progressHandler = null;

                    //加载结束
                    if (listener != null) {
                        listener.end();
                    }
                }

                setProgress(msg.what);
            }
        };
    }

    public void start() {
        pigAnimation.start();
        if (progressHandler == null) {
            createHandler();
        }
        progressHandler.sendEmptyMessage(1);
    }

    public OnLoadingEndListener listener;

    public void setListener(OnLoadingEndListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当前的进度值
     */
    public void setProgress(int progress) {
        // Cached on first use so later ticks skip the subtraction; any later size change of the
        // background is not picked up.
        if (progressBarWidth == 0) {
            progressBarWidth = progressBg.getMeasuredWidth() - progressPadding - barMargin;
        }

        // Maps the tick onto the bar. With progressBarWidth 300 and tick 75 of 150, the bar is 150
        // px wide and the pig sits at x = 160, the bar width plus a fixed 10 px.
        int barWidth = (int) ((float) progressBarWidth * (float) progress / (100f * progressScale));
        //px
        pigImage.setX(10 + barWidth);

        progressImage.getLayoutParams().width = barWidth;
        progressImage.requestLayout();
    }

    public interface OnLoadingEndListener {
        void end();
    }
}
