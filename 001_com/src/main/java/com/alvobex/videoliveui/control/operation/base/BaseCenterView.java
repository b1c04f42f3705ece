/*
 * Abstract base for the player's center overlay, which shows either a loading indicator or a
 * status panel with image, message and an optional retry button, chosen by an integer state in
 * showState. Once attachObserver registers it, EventBus events reach update and go on to the
 * CenterStateHandler. initViews runs in the constructor and must assign loadingView, loadingText,
 * stateView, statusImage, messageText and errorButton before showState is called. showLoading
 * reposts itself every 500 ms while loadingView is visible, and showState and onDetachedFromWindow
 * end that loop by hiding loadingView.
 */
package com.alvobex.videoliveui.control.operation.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvobex.videoliveui.R;

import app.operate.OnOperateListener2;

import app.event.EventBus;
import app.event.LiveEvent;
import app.event.OperationObserver;

import com.alvobex.videoliveui.state.handler.CenterStateHandler;

import oa.TimeUtils;

/**
 * CenterView 是播放器中间的控件实现，主要用于显示加载，错误等状态
 * 继承LinearLayout，实现观察者接口，通过状态管理类做分别切换
 */
public abstract class BaseCenterView extends LinearLayout implements OperationObserver {

    public Context context;
    /**
     * 加载提示特效
     */
    public Animation loadingAnimation;
    public OnOperateListener2 operateListener;


    public TextView loadingText;
    public View loadingView;

    public View stateView;
    public ImageView statusImage;
    public TextView messageText;
    public Button errorButton;

    public CenterStateHandler stateHandler;

    public void setOnOperateListener(OnOperateListener2 listener) {
        operateListener = listener;
    }

    public void setStateHandler(CenterStateHandler handler) {
        this.stateHandler = handler;
    }

    @Override
    public void update(LiveEvent event) {
        if (stateHandler != null) {
            stateHandler.onUpdate(this, event);
        }
    }

    /**
     * 构建观察者模式
     */
    public void attachObserver() {
        EventBus.getInstance().register(this);
    }

    /**
     * 解除观察者
     */
    public void detachObserver() {
        EventBus.getInstance().unregister(this);
    }

    public abstract void initViews();

    public BaseCenterView(Context context) {
        this(context, null);
    }

    public BaseCenterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCenterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_ani);
    }

    public final void showLoading() {

        // The visibility check ends the loop: once loadingView is GONE, the next tick neither
        // updates the text nor reposts.
        if (loadingView.getVisibility() == View.VISIBLE) {
            // The text is the formatted current time followed by the waiting message, refreshed on
            // each tick.
            String dateText = TimeUtils.formatTime(TimeUtils.now());
            loadingText.setText(dateText + " 加载中，请稍等...");

            // Posting on loadingText runs the next tick on the UI thread half a second later.
            loadingText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            }, 500);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Hiding loadingView makes any pending tick return without reposting, so the loop stops
        // when the view leaves the window.
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        super.onDetachedFromWindow();
    }

    public final void showStatus(String message, int resId) {
        messageText.setText(message);
        statusImage.setImageResource(resId);
    }

    public void showState(int state) {
        // All children are removed first, so at most one of loadingView or stateView is shown, and
        // the retry button starts hidden.
        removeAllViews();
        errorButton.setVisibility(GONE);

        // State 6 leaves the overlay empty.
        if (6 == state) {
            return;
        }
        // Example: state 5 adds loadingView, marks it visible and starts the 500 ms refresh loop.
        if (5 == state) {
            addView(loadingView);
            loadingView.setVisibility(VISIBLE);
            showLoading();
            return;
        }

        loadingView.setVisibility(GONE);
        // A state not listed here, such as 11, still adds stateView with whatever message and
        // image were set last.
        if (7 == state) {
            showStatus("老师正在来的路上，请稍安勿躁", R.drawable.live_not_start);
        } else if (8 == state) {
            showStatus("主讲老师踩到网线了，稍等几分钟\r\n等待主讲老师把脚挪开", R.drawable.live_error);
        } else if (9 == state) {
            showStatus("本节课已结束，期待下一次见面", R.drawable.live_end);
        } else if (12 == state) {
            showStatus("回放正在努力转码中 请稍后再进行观看", R.drawable.live_transcoding);
        } else if (10 == state) {
            showStatus("糟糕～网络不给力...", R.drawable.live_net_error);
            // Only state 10 shows the retry button.
            errorButton.setVisibility(VISIBLE);
        }
        addView(stateView);
    }

    /**
     * Returns errorButton, which showState makes visible only for state 10.
     */
    public View getErrorBtn() {
        return errorButton;
    }

}
