/*
 * Abstract base for the player's bottom control bar, a LinearLayout that gets LiveEvent updates
 * from the shared EventBus once attachObserver registers it, and hands each one to its
 * BottomStateHandler. Subclasses build their views in initViews, which every constructor calls.
 * They bind listeners in bindViews, which configure calls after it stores the rotation and
 * fullscreen flags. toggleScreenState flips smallScreen and swaps the toggle icon. It then either
 * asks the hosting Activity to rotate, when autoRotate is set, or reports the new state to the two
 * callbacks.
 */
package com.alvobex.videoliveui.control.operation.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvobex.videoliveui.R;

import app.operate.OnOperateListener2;
import ka.PlayerUiCallback;

import app.event.EventBus;
import app.event.LiveEvent;
import app.event.OperationObserver;

import com.alvobex.videoliveui.state.handler.BottomStateHandler;

/**
 * BottomView 是播放器底部控件实现
 * 继承LinearLayout，实现观察者接口，通过状态管理类做分别切换
 */
public abstract class BaseBottomView extends LinearLayout implements OperationObserver {

    public Context context;
    public OnOperateListener2 operateListener;
    public BottomStateHandler stateHandler;
    /**
     * Set only by the (Context, boolean) constructor, before initViews runs, so a subclass can
     * read it while building its views.
     */
    public boolean forceLandscape = false;

    /**
     * 是否支持自动切换屏幕方向
     */
    public boolean autoRotate = true;
    /**
     * 是否支持全屏
     */
    public boolean fullscreenEnabled = true;
    /**
     * 是否是小屏幕状态
     */
    public boolean smallScreen = false;


    public View wholeBar, smallBar;

    /**
     * 切换全屏按钮的布局
     */
    public RelativeLayout toggleContainer;
    /**
     * toggleScreenState uses this without a null check, so initViews must assign it before the
     * toggle is first used.
     */
    public ImageView toggleImage;

    /**
     * Notified only when autoRotate is false, since with rotation enabled the toggle goes through
     * switchOrientation instead.
     */
    public PlayerUiCallback screenStateListener;


    public void setOnOperateListener(OnOperateListener2 listener) {
        operateListener = listener;
    }

    public void setStateHandler(BottomStateHandler handler) {
        this.stateHandler = handler;
    }

    @Override
    public void update(LiveEvent event) {
        // With no handler set, events are dropped silently.
        if (stateHandler != null) {
            stateHandler.onUpdate(this, event);
        }
    }

    /**
     * 激活观察者模式
     */
    public void attachObserver() {
        // Pair each call with detachObserver, or the bus keeps receiving-side references to this
        // view.
        EventBus.getInstance().register(this);
    }

    /**
     * 解除观察者模式
     */
    public void detachObserver() {
        EventBus.getInstance().unregister(this);
    }

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 绑定控件事件
     */
    public abstract void bindViews();

    /**
     * 当播放进度变化时
     */
    public void onPlaybackTick(long currentPosition, long finalPosition, long secondaryProgress) {

    }

    /**
     * 当选中状态变化时
     */
    public void onSelectionChanged(boolean self) {

    }

    /**
     * The empty body means calling setSelected changes neither this view's nor its children's
     * selected state.
     */
    @Override
    public void setSelected(boolean self) {
    }

    public BaseBottomView(Context context) {
        this(context, null);
    }

    /**
     * 切换横竖屏幕
     */
    public void switchOrientation() {
        // Only portrait and landscape are handled; any other orientation value leaves the
        // requested orientation unchanged.
        int orientation = context.getResources().getConfiguration().orientation;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // The view must be created with an Activity context, because only an Activity can
            // request an orientation.
            throw new RuntimeException("mContext must be Activity");
        }
    }

    /**
     * 切换全屏状态，支持自动旋转时切换横竖屏
     */
    public void toggleScreenState() {
        // Example: starting from false, the first call sets true, shows bottom_small, then either
        // rotates or reports true to both listeners.
        smallScreen = !smallScreen;

        if (smallScreen) {
            toggleImage.setImageResource(R.drawable.bottom_small);
        } else {
            toggleImage.setImageResource(R.drawable.bottom_whole);
        }

        // When rotating, neither callback is invoked here, so the full-screen state reaches
        // listeners only through the orientation change.
        if (autoRotate) {
            switchOrientation();
        } else {
            if (screenStateListener != null) {
                screenStateListener.screenState(smallScreen);
            }
            if (operateListener != null) {
                operateListener.onFullScreenChanged(smallScreen);
            }
        }
    }

    /**
     * 配置切换手段
     */
    public void configure(boolean autoRotate, boolean isFullscreenEnabled) {
        this.autoRotate = autoRotate;
        this.fullscreenEnabled = isFullscreenEnabled;
        // The flags are stored first so bindViews can read them when deciding which controls to
        // wire up.
        bindViews();
    }

    /**
     * 设置不旋转屏幕时的全屏切换回调
     */
    public void setSizeChangeWithoutOrientationListener(PlayerUiCallback listener) {
        this.screenStateListener = listener;
    }

    public BaseBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context is stored before initViews so subclasses can use the field while inflating.
        this.context = context;
        initViews();
    }

    public BaseBottomView(Context context, boolean forceVertical) {
        // This constructor calls super directly with null attrs rather than the three-argument
        // constructor, so it repeats the context assignment and initViews call.
        super(context, null, 0);
        this.context = context;
        this.forceLandscape = forceVertical;
        initViews();
    }

}
