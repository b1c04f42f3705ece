/*
 * A FrameLayout that stacks a caller-supplied player view under a control overlay and resizes
 * itself between a stored portrait size and the full screen. Every setup overload ends in
 * setupPlayer. It clears the children, puts the player view at index 0, appends a ControlView,
 * then fills that view's OperationStateView with left, top, right, bottom and center views, each
 * given its own state handler. Setters and accessors that reach through controlView call
 * checkInitialized first, so they throw until setup has run. Size changes come from
 * onConfigurationChanged (only when autoRotate is set) and from screenState, since this view
 * passes itself to the bottom view as its size-change listener.
 */
package com.alvobex.videoliveui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.DensityUtils2;
import component.toolkit.utils.ScreenUtils;

import com.alvobex.videoliveui.control.ControlView;
import com.alvobex.videoliveui.control.operation.CenterView;
import com.alvobex.videoliveui.control.operation.LeftView;
import com.alvobex.videoliveui.control.operation.LiveBottomView;
import com.alvobex.videoliveui.control.operation.OperationStateView;
import com.alvobex.videoliveui.control.operation.ReplayBottomView;
import com.alvobex.videoliveui.control.operation.RightView;
import com.alvobex.videoliveui.control.operation.TopView;
import com.alvobex.videoliveui.control.operation.base.BaseBottomView;
import com.alvobex.videoliveui.control.operation.base.BaseCenterView;
import com.alvobex.videoliveui.control.operation.base.BaseLeftView;
import com.alvobex.videoliveui.control.operation.base.BaseRightView;
import com.alvobex.videoliveui.control.operation.base.BaseTopView;

import java.util.Objects;

import app.operate.OnOperateListener2;
import ka.PlayerUiCallback;

import com.alvobex.videoliveui.state.handler.BottomStateHandler;
import com.alvobex.videoliveui.state.handler.CenterStateHandler;
import com.alvobex.videoliveui.state.handler.LeftStateHandler;
import com.alvobex.videoliveui.state.handler.RightStateHandler;
import com.alvobex.videoliveui.state.handler.TopStateHandler;

import app.event.EventBus;
import live.LiveControlManager;
import app.event.LiveEvent;

public class CommonVideoPlayerUi extends FrameLayout implements PlayerUiCallback {
    public final Context context;
    /**
     * Copied from the setup arguments; when false, onConfigurationChanged ignores orientation
     * changes entirely.
     */
    public boolean autoRotate;
    /**
     * -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so by default the portrait size fills the
     * parent's width at a height of 220dp converted to pixels.
     */
    public int portraitWidth = -1;
    public int portraitHeight = DensityUtils2.dp2px(220.0F);
    /**
     * Only onConfigurationChanged updates this; screenState leaves it as it was.
     */
    public boolean isPortrait = true;
    public View playerView;
    public ControlView controlView;
    public int state = 0;


    /**
     * The view fields are assigned in initOperationViews; their getters skip checkInitialized and
     * return null before setup.
     */
    public BaseLeftView baseLeftView;

    public BaseLeftView getBaseLeftView() {
        return baseLeftView;
    }

    public BaseTopView getBaseTopView() {
        return baseTopView;
    }

    public BaseTopView baseTopView;

    public BaseBottomView getBaseBottomView() {
        return baseBottomView;
    }

    public BaseBottomView baseBottomView;


    public CommonVideoPlayerUi(@NonNull Context context) {
        this(context, null);
    }

    public CommonVideoPlayerUi(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonVideoPlayerUi(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Throws before setup; silently does nothing if the operation state view or its bottom view is
     * absent.
     */
    public void setBottomEnabled(boolean enabled) {
        checkInitialized();
        OperationStateView operationStateView = controlView.getOperationStateView();
        if (operationStateView == null) return;
        BaseBottomView baseBottomView = operationStateView.getBottomView();
        if (baseBottomView == null) return;
        baseBottomView.onSelectionChanged(enabled);
    }

    /**
     * Builds fresh params of the parent's own type with only width and height, so any margins or
     * constraints set earlier are dropped. ConstraintLayout is tested first, and subclasses of the
     * listed layouts also match. A parent of any other type, or no parent at all, throws.
     */
    public final void applyLayoutSize(int width, int height) {
        ViewParent parent = getParent();
        final MarginLayoutParams params;
        if (parent instanceof ConstraintLayout) {
            params = new ConstraintLayout.LayoutParams(width, height);
        } else if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(width, height);
        } else if (parent instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(width, height);
        } else if (parent instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(width, height);
        } else {
            throw new RuntimeException("unknown layout");
        }
        setLayoutParams(params);
    }


    public final void checkInitialized() {
        Objects.requireNonNull(controlView, "please init CommonVideoPlayer first!");
    }

    /**
     * Turns on the live time, auto-rotate and timely flags, turns off loading-with-data and the
     * operation display, and keeps the play/pause control shown.
     */
    public void setupSimple(boolean isLive, View playerView) {
        setupWithOptions(isLive, playerView, true, true, true, false, false);
    }

    public void setupWithOptions(boolean isLive, View playerView, boolean liveTimeFlag,
                                 boolean autoRotate, boolean hasTimelyFlag,
                                 boolean loadingWithDataFlag,
                                 boolean showOperationFlag) {
        // The play/pause control stays shown.
        setupWithFlags(
                isLive, playerView, liveTimeFlag, autoRotate,
                hasTimelyFlag, false, loadingWithDataFlag, showOperationFlag
        );
    }

    public void setupWithFlags(boolean isLive, View playerView, boolean liveTimeFlag,
                               boolean autoRotate, boolean hasTimelyFlag,
                               boolean notShowPlayPauseFlag, boolean loadingWithDataFlag,
                               boolean showOperationFlag
    ) {
        // loadingWithDataFlag lands in setupPlayer's showLoadingFlag slot, and
        // classDynamicCopeFlag is false. setupPlayer receives showLoadingFlag but never passes it
        // on to initOperationViews.
        setupPlayer(isLive, playerView, liveTimeFlag, autoRotate,
                hasTimelyFlag, loadingWithDataFlag,
                showOperationFlag, notShowPlayPauseFlag, false);
    }


    /**
     * 此方法最终调用，
     * 其它的substitution方法，根据参数调用此方法
     */
    public void setupPlayer(boolean isLive, View playerView, boolean liveTimeFlag,
                            boolean autoRotate, boolean hasTimelyFlag, boolean showLoadingFlag,
                            boolean showOperationFlag, boolean notShowPlayPauseFlag, boolean classDynamicCopeFlag) {
        // The shared manager is updated before any view is built, so the setting is already in
        // place when the operation views are created.
        LiveControlManager.getInstance().setShowOperation(showOperationFlag);
        this.autoRotate = autoRotate;
        setBackgroundColor(Color.BLACK);
        // Clearing first means a second setup call replaces the previous player and controls
        // instead of stacking them.
        removeAllViews();

        this.playerView = playerView;
        // A null player view is accepted; the container then holds only the control layer.
        if (playerView != null) {
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            addView(this.playerView, 0, layoutParams);
        }

        controlView = new ControlView(context);
        // Must run before initOperationViews, which returns early without building anything if
        // getOperationStateView yields null.
        controlView.initOperationStateView(isLive, notShowPlayPauseFlag);
        LayoutParams controlViewParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        controlView.setLayoutParams(controlViewParams);

        // Appending puts the control layer above the player view at index 0 when there is one,
        // and also works when playerView is null.
        addView(controlView);

        initOperationViews(isLive, liveTimeFlag, autoRotate, hasTimelyFlag, classDynamicCopeFlag, notShowPlayPauseFlag);
    }

    public ControlView getControlView() {
        checkInitialized();
        return controlView;
    }

    /**
     * Unlike setBottomEnabled, this getter chains through the operation state and top views
     * without null checks.
     */
    public LinearLayout getNavBackView() {
        checkInitialized();
        return controlView.getOperationStateView().getTopView().getLeftView();
    }

    public LinearLayout getNavRightView() {
        checkInitialized();
        return controlView.getOperationStateView().getTopView().getRightView();
    }

    public View getPlayerView() {
        checkInitialized();
        return playerView;
    }

    /**
     * 初始化操作层各视图
     */
    public final void initOperationViews(boolean isLive, boolean liveTimeFlag,
                                         boolean autoRotate, boolean hasTimelyFlag, boolean classDynamicCopeFlag, boolean notShowPlayPauseFlag) {

        // An early return here leaves the view fields holding whatever an earlier setup assigned,
        // or null.
        OperationStateView operationStateView = controlView.getOperationStateView();
        if (operationStateView == null) return;

        baseLeftView = new LeftView(context);
        baseLeftView.setStateHandler(new LeftStateHandler());
        operationStateView.setLeftView(baseLeftView);

        baseTopView = new TopView(context);
        // classDynamicCopeFlag is stored as a Boolean tag on the top view, and on the bottom view
        // only in replay mode.
        baseTopView.setTag(classDynamicCopeFlag);
        baseTopView.setStateHandler(new TopStateHandler());
        operationStateView.setTopView(baseTopView);

        BaseRightView baseRightView = new RightView(context);
        baseRightView.setStateHandler(new RightStateHandler());
        operationStateView.setRightView(baseRightView);


        // Live mode gets LiveBottomView. Replay mode gets ReplayBottomView, which alone receives
        // notShowPlayPauseFlag at construction.
        if (isLive) {
            baseBottomView = new LiveBottomView(context);
        } else {
            baseBottomView = new ReplayBottomView(context,notShowPlayPauseFlag);
            baseBottomView.setTag(classDynamicCopeFlag);
        }
        // The bottom view is attached before it gets its handler, configuration and listener.
        operationStateView.setBottomViewWithLayout(baseBottomView,notShowPlayPauseFlag);

        baseBottomView.setStateHandler(new BottomStateHandler());
        baseBottomView.configure(autoRotate, hasTimelyFlag);
        // Registering this view routes the bottom view's size changes to screenState.
        baseBottomView.setSizeChangeWithoutOrientationListener(this);

        BaseCenterView centerView = new CenterView(context);
        centerView.setStateHandler(new CenterStateHandler());
        operationStateView.setCenterView(centerView);

        // Runs after all five views are set.
        operationStateView.bringContainerToFront();

        LiveControlManager.getInstance().setLiveTimeFlag(liveTimeFlag);
        // Posted only after every operation view exists, so listeners see a complete overlay.
        EventBus.getInstance().post(new LiveEvent(19));
    }


    /**
     * Only stores the values, and the view does not resize now. They take effect at the next
     * portrait or non-fullscreen transition. setup must still have run, although the values do not
     * touch controlView.
     */
    public void setDefaultSize(int width, int height) {
        checkInitialized();
        portraitWidth = width;
        portraitHeight = height;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!autoRotate) {
            return;

        }

        Window window = null;
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
        }
        // Only portrait and landscape act; any other orientation value changes nothing. Example:
        // with the defaults, landscape applies the screen's width and height, and returning to
        // portrait applies MATCH_PARENT by 220dp.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
            // Window flags are touched only when the context is an Activity; the size is applied
            // either way.
            if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            applyLayoutSize(portraitWidth, portraitHeight);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
            if (window != null) window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            applyLayoutSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The shared EventBus instance is released before the superclass detaches the view.
        EventBus.getInstance().release();
        super.onDetachedFromWindow();
    }

    @Override
    public void screenState(boolean isFullScreen) {
        Window window = null;
        if (context instanceof Activity) {
            window = ((Activity) context).getWindow();
        }
        // When leaving fullscreen, the fullscreen flag is cleared only if the current
        // configuration is portrait. In landscape the window keeps the flag while the view shrinks
        // to the portrait size.
        if (!isFullScreen) {
            if (window != null)
                if (context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            applyLayoutSize(portraitWidth, portraitHeight);
        } else {
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            applyLayoutSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
    }


    public void setNavBackView(View v) {
        checkInitialized();
        controlView.getOperationStateView().getTopView().setLeftLayout(v);
    }

    public void setNavRightView(View v) {
        checkInitialized();
        controlView.getOperationStateView().getTopView().setRightLayout(v);
    }

    public void setOperateListener(OnOperateListener2 listener) {
        checkInitialized();
        OperationStateView operationStateView = controlView.getOperationStateView();
        if (operationStateView != null)
            operationStateView.setOnOperateListener(listener);
    }

    public void setPlayState(boolean isPlaying) {
        checkInitialized();
        OperationStateView operationStateView = controlView.getOperationStateView();
        if (operationStateView == null) return;
        BaseBottomView baseBottomView = operationStateView.getBottomView();
        if (baseBottomView == null) return;
        baseBottomView.setSelected(isPlaying);
    }

    /**
     * A null view is ignored. Index 0 keeps the new player below the control layer. If the view
     * has no layout params, FrameLayout supplies its default ones, not the centered match-parent
     * params that setupPlayer uses.
     */
    public void setPlayView(View playView) {
        checkInitialized();
        if (playView != null) {
            removeView(playerView);
            playerView = playView;
            addView(playView, 0);
        }
    }

    /**
     * Throws before setup, and fails if the operation state or top view is absent.
     */
    public void setTitle(String title) {
        checkInitialized();
        controlView.getOperationStateView().getTopView().setTitle(title);
    }
}
