/*
 * Lays out the player's control overlay: a RelativeLayout container holds the left, top, right and
 * bottom panels plus the brightness/volume and fast-forward views, while the center view is added
 * straight to this view at index 0. initView has to run first because it creates the container
 * that the setters and most remove methods use. Each panel setter ignores null, removes the old
 * panel and detaches its observer, attaches the new panel's observer, then adds it with position
 * rules for its side. Tap callbacks arrive through the cover listener this view registers on
 * itself, and progress ticks are passed on to the bottom panel.
 */
package com.alvobex.videoliveui.control.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.videoliveui.control.operation.base.BaseBottomView;
import com.alvobex.videoliveui.control.operation.base.BaseCenterView;
import com.alvobex.videoliveui.control.operation.base.BaseLeftView;
import com.alvobex.videoliveui.control.operation.base.BaseRightView;
import com.alvobex.videoliveui.control.operation.base.BaseTopView;
import com.alvobex.videoliveui.player.view.VideoBrightnessVoiceContainer;

import app.core.DensityUtils2;
import app.core.NetworkUtils2;

import app.operate.OnOperateListener2;

import app.event.EventBus;
import live.LiveControlManager;
import app.event.LiveEvent;

public class OperationStateView extends VideoBrightnessVoiceContainer implements VideoBrightnessVoiceContainer.OnCoverEventListener {
    /**
     * The constructor's context, kept for building the container in initView.
     */
    public Context context3;
    public OperationStateView(@NonNull Context context) {
        this(context, null);
    }

    public OperationStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationStateView(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context3 = context;
    }



    //左侧视图
    public BaseLeftView leftView;
    //顶部视图
    public BaseTopView topView;
    //底部视图
    public BaseBottomView bottomView;
    //中部视图
    public BaseCenterView centerView;
    //右部视图
    public BaseRightView rightView;

    /**
     * Holds every panel except the center view; it is created only in initView.
     */
    public RelativeLayout container;

    /**
     * The current brightness/volume view, remembered so the next setVoiceAndLightView call can
     * remove it from the container.
     */
    public View voiceAndLightView2;

    /**
     * The current fast-forward view, remembered for the same remove-before-add step.
     */
    public View fastForwardBackView2;

    /**
     * Removes the container and re-adds it at index 1, right above the child at index 0, which is
     * the center view once setCenterView has run.
     */
    public void bringContainerToFront(){
        removeView(container);
        addView(container, 1);
    }

    public BaseLeftView getLeftView() {
        return leftView;
    }

    public BaseTopView getTopView() {
        return topView;
    }

    public BaseBottomView getBottomView() {
        return bottomView;
    }

    public BaseCenterView getCenterView() {
        return centerView;
    }

    public BaseRightView getRightView() {
        return rightView;
    }

    /**
     * Ticks with a zero or negative total duration are dropped, so neither the bottom view nor the
     * stored position changes, and a bottom view must already be set. For example, (5000, 0, 0) is
     * ignored, while (5000, 60000, 8000) is forwarded and stored.
     */
    public void updateProgress(long currentPosition, long totalDuration, long bufferPosition) {
        if (totalDuration > 0) {
            bottomView.onPlaybackTick(currentPosition, totalDuration, bufferPosition);
            this.currentPosition = currentPosition;
            this.totalDuration = totalDuration;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the LiveControlManager singleton before the base class detach runs.
        LiveControlManager.getInstance().release();
        super.onDetachedFromWindow();



    }
    /**
     * Must run before the setters and the remove methods that use container, which is created
     * here. The container itself is not added to this view here.
     */
    public void initView(boolean locked, boolean gestureLock) {
        isLocked = locked;
        isGestureDisabled = gestureLock;
        // Registers this view for its own tap callbacks, which drive onScreenSingleClick and
        // onScreenDoubleClick.
        setOnCoverEventListener(this);
        container = new RelativeLayout(context3);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        // The voice/light and fast-forward views come from the inherited getters and go into the
        // new container; the setters ignore a null getter result.
        setVoiceAndLightView(getVoiceAndLightView());
        setFastForwardBackView(getFastForwardBackView());
    }

    /**
     * Stored as seekCallback for double taps and pushed to each panel present now. Panels set
     * later do not receive it from here, so call this again after replacing one.
     */
    public void setOnOperateListener(OnOperateListener2 listener) {
        this.seekCallback = listener;
        if (leftView != null) leftView.setOnOperateListener(listener);
        if (topView != null) topView.setOnOperateListener(listener);
        if (rightView != null) rightView.setOnOperateListener(listener);
        if (bottomView != null) bottomView.setOnOperateListener(listener);
        if (centerView != null) centerView.setOnOperateListener(listener);
    }

    /**
     * A null argument keeps the current panel. Otherwise the old one is removed and detached
     * before the new one attaches its observer, so only one left panel observes at a time.
     */
    public void setLeftView(BaseLeftView leftView) {
        if (leftView == null) return;
        removeLeftView();
        this.leftView = leftView;
        leftView.attachObserver();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Vertically centered at the container's left edge.
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(this.leftView, lp);
    }

    public void removeLeftView() {
        container.removeView(leftView);
        if (leftView != null) leftView.detachObserver();
    }


    public void removeRightView() {
        container.removeView(rightView);
        if (rightView != null) rightView.detachObserver();
    }
    public void removeTopView() {
        container.removeView(topView);
        if (this.topView != null) {
            topView.detachObserver();
        }
    }

    public void removeBottomView() {
        container.removeView(bottomView);
        if (this.bottomView != null) {
            bottomView.detachObserver();
        }
    }

    /**
     * Unlike the other panels, the center view lives on this view, not in the container, so it is
     * removed from here.
     */
    public void removeCenterView() {
        removeView(centerView);
        if (this.centerView != null) {
            centerView.detachObserver();
        }
    }
    public void removeVoiceAndLightView() {
        container.removeView(voiceAndLightView2);
    }

    public void removeFastForwardBackView() {
        container.removeView(fastForwardBackView2);
    }

    public void setRightView(BaseRightView rightView) {
        if (rightView == null) return;
        removeRightView();
        this.rightView = rightView;
        rightView.attachObserver();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Vertically centered against the container's right edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(this.rightView, lp);
    }
    public void setTopView(BaseTopView topView) {
        if (topView == null) return;
        removeTopView();
        this.topView = topView;
        topView.attachObserver();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Full width, pinned to the top edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        container.addView(this.topView, lp);
    }

    public void setBottomView(BaseBottomView bottomView) {
        // Default layout: full width along the bottom edge.
        setBottomViewWithLayout(bottomView, false);
    }

    public void setBottomViewWithLayout(BaseBottomView bottomView, boolean centered) {
        if (bottomView == null) return;
        removeBottomView();
        this.bottomView = bottomView;
        bottomView.attachObserver();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered mode overrides MATCH_PARENT with a fixed width of sizeToPx(392) and places the
        // bar in the middle of the container.
        if (centered) {
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp.width = DensityUtils2.sizeToPx(392);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        container.addView(this.bottomView, lp);
    }

    public void setCenterView(BaseCenterView centerView) {
        if (centerView == null) return;
        removeCenterView();
        this.centerView = centerView;
        centerView.attachObserver();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // Index 0 puts the center view below every other child of this view, so later children
        // draw over it.
        addView(this.centerView, 0, lp);
    }

    public void setVoiceAndLightView(View voiceAndLightView) {
        if (voiceAndLightView == null) return;
        removeVoiceAndLightView();
        this.voiceAndLightView2 = voiceAndLightView;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(this.voiceAndLightView2, lp);
    }

    public void setFastForwardBackView(View view) {
        if (view == null) return;
        removeFastForwardBackView();
        this.fastForwardBackView2 = view;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        container.addView(fastForwardBackView2, lp);
    }

    public void setTouchPosition(int top, int minSize) {
        this.activeAreaTop = top;
        this.minSize = minSize;
    }



    @Override
    public void onScreenSingleClick() {
        // Single taps are gated only by the manager's disable flag, not by the lock or network
        // state. isPlaying is read at tap time, which gives LiveEvent 4 while playing and 3
        // otherwise.
        boolean play = LiveControlManager.getInstance().isSingleClickDisabled();
        if (play)return;
        play = LiveControlManager.getInstance().isPlaying();
         EventBus.getInstance().post(new LiveEvent(play ? 4 : 3));
    }

    @Override
    public void onScreenDoubleClick() {
        // Ignored while locked, offline or disabled by the manager, and nothing is posted without
        // seekCallback. The playing state is read after onPlayOrPause returns. Exceptions are
        // printed and swallowed.
        if (!isLocked) {
            if (!NetworkUtils2.isConnected()) {
                return;
            }
            if (LiveControlManager.getInstance().isDoubleClickDisabled()) {
                return;
            }
            try {
                if (seekCallback != null) {
                    seekCallback.onPlayOrPause();
                    boolean isPlay = LiveControlManager.getInstance().isPlaying();
                    EventBus.getInstance().post(new LiveEvent(isPlay ? 4 : 3));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
