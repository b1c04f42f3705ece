/*
 * Stacks a player view and a ReplayControlView overlay inside this FrameLayout, builds optional
 * left, top, right, bottom and center control panels, and resizes itself for full screen. The init
 * overloads forward defaults down to the twelve-argument init. That init adds the player at index
 * 0 and the overlay at index 1, then calls setOperationStateView to create each requested panel
 * with its state handler. Full screen is reached two ways: onConfigurationChanged reacts to device
 * rotation, and the bottom view calls screenState back. Both set or clear the window's full-screen
 * flag and call changePlayerViewSize. Most public methods call checkInit, so init must come first.
 */
package com.sydetra.component.player.ui

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.sydetra.component.player.ui.control.ReplayControlView
import com.sydetra.component.player.ui.control.base.BaseBottomView
import com.sydetra.component.player.ui.control.base.BaseCenterView
import com.sydetra.component.player.ui.control.base.BaseLeftView
import com.sydetra.component.player.ui.control.base.BaseRightView
import com.sydetra.component.player.ui.control.base.BaseTopView
import com.sydetra.component.player.ui.control.view.ReplayBottomView
import com.sydetra.component.player.ui.control.view.ReplayCenterView
import com.sydetra.component.player.ui.control.view.ReplayLeftView
import com.sydetra.component.player.ui.control.view.ReplayRightView
import com.sydetra.component.player.ui.control.view.ReplayTopView
import com.sydetra.component.player.ui.listener.OnOperateListener
import com.sydetra.component.player.ui.listener.SizeChangeWithoutOrientationListener
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.StateManagerFactory
import com.sydetra.component.player.ui.state.handler.BottomStateHandler
import com.sydetra.component.player.ui.state.handler.CenterStateHandler
import com.sydetra.component.player.ui.state.handler.LeftStateHandler
import com.sydetra.component.player.ui.state.handler.RightStateHandler
import com.sydetra.component.player.ui.state.handler.TopStateHandler
import com.sydetra.component.player.ui.utils.DensityUtils

import java.util.Objects

class CommonVideoPlayerUi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SizeChangeWithoutOrientationListener {
    /**
     * This is the constructor context. Window flags and requested orientation are only changed
     * when it is an Activity; for any other context those steps are skipped.
     */
    private val mContext: Context = context
    /**
     * The view at child index 0. It is replaced by init or setPlayView, and it is what
     * getPlayerView returns.
     */
    private var mPlayerView: View? = null

    /*是否允许更改横竖屏*/
    private var isChangeOrientation = false

    /*默认竖屏*/
    private var isViewPortrait = true

    /*播放器的默认高度*/
    private var mVideoDefaultHeight = 0

    /*播放器的默认宽度*/
    private var mVideoDefaultWidth = -1

    /**
     * The overlay created by init. checkInit treats it as null until init has run.
     */
    private var mReplayControlView: ReplayControlView? = null
    private var mPhoneOrientationListener: SystemOrientationListener? = null
    /**
     * The last quantized device angle seen by SystemOrientationListener, one of 0, 90, 180 or 270.
     * It starts at 0.
     */
    private var mPhoneOrientation = 0

    /**
     * This is set only when the left panel is created. The right and center panels are built in
     * setOperationStateView but not kept in fields.
     */
    var baseLeftView: BaseLeftView? = null // 左侧view
        private set

    var baseTopView: BaseTopView? = null // 顶部标题
        private set

    var baseBottomView: BaseBottomView? = null // 底部view
        private set

    /**
     * Builds fresh LayoutParams of the parent's own type, because a parent expects its own
     * LayoutParams subclass. Margins, weights and constraints from the old params are not copied.
     * For example, the portrait defaults -1 by 220dp give MATCH_PARENT width and a 220dp height in
     * pixels.
     */
    private fun changePlayerViewSize(width: Int, height: Int) {
        var lp: ViewGroup.MarginLayoutParams? = null
        val parent = parent

        if (parent is ConstraintLayout) {
            lp = ConstraintLayout.LayoutParams(width, height)
        } else if (parent is FrameLayout) {
            lp = FrameLayout.LayoutParams(width, height)
        } else if (parent is LinearLayout) {
            lp = LinearLayout.LayoutParams(width, height)
        } else if (parent is RelativeLayout) {
            lp = RelativeLayout.LayoutParams(width, height)
        } else {
            // When the view has no parent, the message reads "unknown layout: null". Any parent
            // type outside the four listed also ends here.
            throw RuntimeException("unknown layout: " + parent?.javaClass?.getName())
        }

        // Assigning layoutParams requests a new layout with the new size.
        layoutParams = lp
    }

    private fun checkInit() {
        // Throws NullPointerException with this message when called before init.
        Objects.requireNonNull(mReplayControlView, "please init CommonVideoPlayer first!")
    }

    /**
     * Each show flag adds one panel. isWholeScreen actually receives init's isTopNavNormal value.
     * Whatever the flags are, the shared ConflictStateManager and default state manager are
     * updated at the end, but only if the overlay supplied an operation state view.
     */
    private fun setOperationStateView(
        isWholeScreen: Boolean,
        isChangeOrientation: Boolean,
        isShowFullScreenView: Boolean,
        needBottomNav: Boolean,
        centerCtrlView: Boolean,
        isShowTopView: Boolean,
        isBottomTopView: Boolean,
        isShowLeftView: Boolean,
        isShowRightView: Boolean,
        isShowCenterView: Boolean,
    ) {
        // If getOperationStateView returns null, no panels are created, and the shared state below
        // is left unchanged.
        mReplayControlView?.getOperationStateView()?.let { operationStateView ->
            // 左侧
            if (isShowLeftView) {
                val leftView: BaseLeftView = ReplayLeftView(mContext)
                leftView.setStateHandler(LeftStateHandler())
                baseLeftView = leftView
                operationStateView.setLeftView(leftView)
            }
            // 顶部
            if (isShowTopView) {
                val topView = ReplayTopView(mContext)
                // needBottomNav is stored as the view tag on both the top and bottom panels.
                topView.setTag(needBottomNav)
                topView.setStateHandler(TopStateHandler())
                baseTopView = topView
                operationStateView.setTopView(topView)
            }
            // 右侧
            if (isShowRightView) {
                val rightView: BaseRightView = ReplayRightView(mContext)
                rightView.setStateHandler(RightStateHandler())
                operationStateView.setRightView(rightView)
            }
            // 底部
            if (isBottomTopView) {
                val bottomView = ReplayBottomView(mContext)  //底部UI
                bottomView.setTag(needBottomNav)
                bottomView.setStateHandler(BottomStateHandler())
                bottomView.setIsChangeOrientation(isChangeOrientation, isShowFullScreenView)
                // Registers this view, so the bottom panel can call screenState when full screen
                // is switched without an orientation change.
                bottomView.setSizeChangeWithoutOrientationListener(this)
                baseBottomView = bottomView
                operationStateView.setBottomView(bottomView, centerCtrlView)
            }
            // 中间操作view
            if (isShowCenterView) {
                val centerView: BaseCenterView = ReplayCenterView(mContext) //居中UI
                centerView.setStateHandler(CenterStateHandler())
                operationStateView.setCenterView(centerView)
                // setOperationView runs only after a center view has been set, so it is skipped
                // when there is no center panel.
                operationStateView.setOperationView()
            }

            // ConflictStateManager is a process-wide singleton, so this flag is shared with any
            // other player instance.
            ConflictStateManager.getInstance().isWholeScreen = isWholeScreen
            StateManagerFactory.getDefaultManager().setState(State(19))
        }
    }

    /**
     * 始终隐藏选集
     *
     * @param isAlwaysHide 为true:隐藏选集按钮
     */
    fun alwaysHidePlayListView(isAlwaysHide: Boolean) {
        checkInit()
        // Does nothing when no bottom panel was created.
        mReplayControlView?.getOperationStateView()?.let {
            var operationStateView = it.getBottomView()
            operationStateView?.hidePlayListView(isAlwaysHide)
        }
    }

    fun getControlView(): ReplayControlView? {
        checkInit()
        return mReplayControlView
    }

    /**
     * @return 顶部左view
     */
    fun getNavBackView(): LinearLayout? {
        checkInit()
        // Returns null when the top panel was not created, or when the overlay has no operation
        // state view.
        return mReplayControlView?.getOperationStateView()?.let {
            it.getTopView()?.getLeftView_2()
        }
    }

    /**
     * @return 顶部右view
     */
    fun getNavRightView(): LinearLayout? {
        checkInit()
        return mReplayControlView?.getOperationStateView()?.let {
            it.getTopView()?.getRightView_2()
        }
    }

    /*获取播放器View*/
    fun getPlayerView(): View? {
        checkInit()
        return mPlayerView
    }

    /*初始化*/
    fun init(playerView: View) {
        // Defaults are a normal top nav, orientation changes allowed, the full-screen button shown
        // and horizontal seeking enabled. The chain then adds no bottom nav, centerCtrlView false
        // and all five panels.
        init(playerView, true, true, true, false)
    }

    //监听横竖屏切换
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When init disabled orientation changes, rotation leaves the size and window flags
        // untouched.
        if (!isChangeOrientation) return
        val activity = mContext as? Activity
        val window = activity?.window
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {//竖屏
                isViewPortrait = true
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // The width stays -1 (MATCH_PARENT) unless setPlayerDefaultSize changed it.
                changePlayerViewSize(mVideoDefaultWidth, mVideoDefaultHeight)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {//横屏
                isViewPortrait = false
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                val context = context
                val width = DensityUtils.getScreenWidth(context)
                val height = DensityUtils.getScreenHeight(context)
                // DensityUtils supplies the screen width and height, so the view fills the screen
                // in landscape.
                changePlayerViewSize(width, height)
            }
        }
    }

    public override fun onDetachedFromWindow() {
        // detachAll acts on the shared default manager, not on a per-instance one.
        StateManagerFactory.getDefaultManager().detachAll()
        val orientationListener = mPhoneOrientationListener
        // The listener is disabled only when it can detect orientation. The field is cleared in
        // every case.
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            orientationListener.disable()
        }
        mPhoneOrientationListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 恢复播放器View到默认大小
     */
    fun restorePlayerDefaultSize() {
        checkInit()
        mReplayControlView?.getOperationStateView()?.let {
            // Delegates to the bottom panel's full-screen click handler. It does nothing when
            // there is no bottom panel.
            it.getBottomView()?.onFullScreenClick()
        }
    }

    /**
     * UI调用
     *
     * @param isWholeScreen 是否全屏状态
     */
    override fun screenState(isWholeScreen: Boolean) {
        // Unlike onConfigurationChanged, this neither checks isChangeOrientation nor updates
        // isViewPortrait.
        val activity = mContext as? Activity
        val window: Window? = activity?.window
        if (!isWholeScreen) {//恢复正常状态
            if (window != null) {
                // The full-screen flag is cleared only while the device is in portrait. In
                // landscape the flag stays set, even though the view shrinks back to its default
                // size.
                if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }
            changePlayerViewSize(mVideoDefaultWidth, mVideoDefaultHeight)
        } else {
            //改为全屏
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val context = context
            val width: Int = DensityUtils.getScreenWidth(context)
            val height: Int = DensityUtils.getScreenHeight(context)
            changePlayerViewSize(width, height)
        }
    }

    /**
     * 设置顶部左view
     */
    fun setNavBackView(navLeftView: View?) {
        checkInit()
        mReplayControlView?.getOperationStateView()?.let {
            // A null view is passed through to the top panel. Nothing happens when there is no top
            // panel.
            it.getTopView()?.setLeftLayout(navLeftView)
        }
    }

    /**
     * 设置顶部右view
     */
    fun setNavRightView(topRightView: View?) {
        checkInit()
        mReplayControlView?.getOperationStateView()?.let {
            it.getTopView()?.setRightLayout(topRightView)
        }
    }

    /**
     * 设置操作回调
     */
    fun setOperateListener(operateListener: OnOperateListener) {
        checkInit()
        mReplayControlView?.getOperationStateView()?.let {
            it.setOnOperateListener(operateListener)
        }
    }

    /**
     * 设置播放状态
     */
    fun setPlayState(play: Boolean) {
        checkInit()
        mReplayControlView?.getOperationStateView()?.let {
            // The play state is shown by the bottom panel's selected state. Nothing happens
            // without a bottom panel.
            it.getBottomView()?.setSelected(play)
        }
    }

    /*设置播放器View*/
    fun setPlayView(playView: View?) {
        checkInit()
        // A null view is ignored, and the current player view stays in place.
        if (playView == null) return
        mPlayerView?.let {
            removeView(mPlayerView)
        }
        mPlayerView = playView
        // Index 0 keeps the player under the control overlay. Unlike init, no LayoutParams with
        // center gravity are passed here.
        addView(playView, 0)
    }

    /**
     * 设置播放器默认大小
     */
    fun setPlayerDefaultSize(width: Int, height: Int) {
        checkInit()
        // Only stores the values. They take effect on the next portrait or non-full-screen
        // restore, and a later init resets the height to 220dp.
        mVideoDefaultWidth = width
        mVideoDefaultHeight = height
    }

    /*设置视频标题*/
    fun setTitle(title: String) {
        checkInit()
        mReplayControlView?.getOperationStateView()?.let {
            // Nothing happens when the top panel was not created.
            it.getTopView()?.setTitle(title)
        }
    }

    /**
     * 初始化播放器UI控制
     *
     * @param playerView                 播放器view
     * @param isTopNavNormal             是否普通顶导航
     * @param isChangeOrientation        横竖屏是否可以手动切换
     * @param isShowFullScreenView       是否显示全屏切换按钮
     * @param disableHorizontalMove      是否禁止左右滑动调节进度
     */
    fun init(
        playerView: View,
        isTopNavNormal: Boolean,
        isChangeOrientation: Boolean,
        isShowFullScreenView: Boolean,
        disableHorizontalMove: Boolean
    ) {
        // Forwards with isNeedBottomNav set to false.
        init(
            playerView,
            isTopNavNormal,
            isChangeOrientation,
            isShowFullScreenView,
            false,
            disableHorizontalMove
        )
    }

    /**
     * 初始化播放器UI控制
     *
     * @param playerView                 播放器view
     * @param isTopNavNormal             是否普通顶导航
     * @param isChangeOrientation        横竖屏是否可以手动切换
     * @param isShowFullScreenView       是否显示全屏切换按钮
     * @param disableHorizontalMove      是否禁止左右滑动调节进度
     * @param isNeedBottomNav            是否需要底导航
     */
    fun init(
        playerView: View,
        isTopNavNormal: Boolean,
        isChangeOrientation: Boolean,
        isShowFullScreenView: Boolean,
        isNeedBottomNav: Boolean,
        disableHorizontalMove: Boolean
    ) {
        // Forwards with centerCtrlView false and all five panels shown.
        init(
            playerView,
            isTopNavNormal,
            isChangeOrientation,
            isShowFullScreenView,
            isNeedBottomNav,
            disableHorizontalMove,
            false,
            true,
            true,
            true,
            true,
            true,
        )
    }

    /**
     * 初始化播放器UI控制
     *
     * @param playerView                 播放器view
     * @param isTopNavNormal             是否普通顶导航
     * @param isChangeOrientation        横竖屏是否可以手动切换
     * @param isShowFullScreenView       是否显示全屏切换按钮
     * @param disableHorizontalMove      是否禁止左右滑动调节进度
     * @param isNeedBottomNav            是否需要底导航
     * @param isShowTopView              是否显示顶部布局
     * @param isBottomTopView            是否显示底部布局
     * @param isShowLeftView             是否显示左侧布局
     * @param isShowRightView            是否显示右侧布局
     * @param isShowCenterView           是否显示中间布局
     */
    fun init(
        playerView: View,
        isTopNavNormal: Boolean,
        isChangeOrientation: Boolean,
        isShowFullScreenView: Boolean,
        isNeedBottomNav: Boolean,
        disableHorizontalMove: Boolean,
        centerCtrlView: Boolean,
        isShowTopView: Boolean,
        isBottomTopView: Boolean,
        isShowLeftView: Boolean,
        isShowRightView: Boolean,
        isShowCenterView: Boolean,
    ) {
        val context = context
        // Each init resets the default height to 220dp in pixels. The width keeps whatever value
        // it already had.
        mVideoDefaultHeight = DensityUtils.dip2px(context, 220)
        this.isChangeOrientation = isChangeOrientation
        setBackgroundColor(Color.BLACK)
        // Clears the previous player and overlay, so calling init again replaces them instead of
        // stacking them.
        removeAllViews()
        mPlayerView = playerView
        // playerView is non-null, so this block always runs.
        playerView?.let {
            //播放器层级放在底层
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            addView(it, 0, params)
        }
        //控置层级放在上层
        val replayUI = ReplayControlView(mContext)
        // The overlay is initialized before it is added, and it is given MATCH_PARENT in both
        // directions.
        replayUI.init(disableHorizontalMove)
        replayUI.setLayoutParams(
            LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
        mReplayControlView = replayUI

        // Index 1 puts the controls above the player at index 0.
        addView(replayUI, 1)
        // isTopNavNormal is passed in the isWholeScreen position.
        setOperationStateView(
            isTopNavNormal,
            isChangeOrientation,
            isShowFullScreenView,
            isNeedBottomNav,
            centerCtrlView,
            isShowTopView,
            isBottomTopView,
            isShowLeftView,
            isShowRightView,
            isShowCenterView
        )
    }

    // 根据手机实际方向切换横竖屏
    inner class SystemOrientationListener(context: Context, rate: Int) :
        OrientationEventListener(context, rate) {
        override fun onOrientationChanged(orientation: Int) {
            // ORIENTATION_UNKNOWN is reported when the device lies roughly flat, and such events
            // are ignored.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return
            }
            // Without an Activity, the requested orientation cannot be set, so the event is
            // dropped.
            val activityCompat = mContext as? Activity ?: return
            //保证只返回四个方向
            var newOrientation = (orientation + 45) / 90 * 90
            newOrientation %= 360
            // Only a change of quadrant leads to a request.
            if (newOrientation == mPhoneOrientation) {
                return  //屏幕方向没有改变
            }
            mPhoneOrientation = newOrientation
            // Tilting sideways while in portrait forces landscape, whether the angle is 90 or 270.
            // Returning to 0 while in landscape forces portrait, and 180 is ignored.
            if ((mPhoneOrientation == 270 || mPhoneOrientation == 90) && isViewPortrait) {
                activityCompat.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (mPhoneOrientation == 0 && !isViewPortrait) {
                activityCompat.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
