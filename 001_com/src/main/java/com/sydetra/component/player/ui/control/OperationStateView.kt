/*
 * Gesture layer of the player: it arranges the control bars and turns taps into UI states. The
 * top, bottom, left and right bars and the voice/brightness and fast-forward overlays go into a
 * private RelativeLayout. init creates that layout, and setOperationView inserts it into this view
 * at index 1. The center view goes straight into this view at index 0. Call init before the bar
 * setters, or their views are initialised but never added. Taps arrive through the cover-event
 * listener this view registers on itself and post show or hide states, gated by the shared
 * ConflictStateManager, which is reset on detach.
 */
package com.sydetra.component.player.ui.control

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.ui.constant.StateType
import com.sydetra.component.player.ui.control.base.BaseBottomView
import com.sydetra.component.player.ui.control.base.BaseCenterView
import com.sydetra.component.player.ui.control.base.BaseLeftView
import com.sydetra.component.player.ui.control.base.BaseRightView
import com.sydetra.component.player.ui.control.base.BaseTopView
import com.sydetra.component.player.ui.control.view.ReplayVideoBrightnessVoiceContainer
import com.sydetra.component.player.ui.listener.OnOperateListener
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.StateManagerFactory
import com.sydetra.component.player.ui.utils.DensityUtils

class OperationStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ReplayVideoBrightnessVoiceContainer(context, attrs, defStyleAttr),
    ReplayVideoBrightnessVoiceContainer.OnCoverEventListener {

    private val mContext: Context = context
    /**
     * Overlay from getFastForwardBackView(); the reference is kept so that a replacement can first
     * remove the old view from relativeLayout.
     */
    private var mFastForwardBack: View? = null
    private var mVoiceAndLight: View? = null
    private var mTopView: BaseTopView? = null
    private var mLeftView: BaseLeftView? = null
    private var mRightView: BaseRightView? = null
    private var mBottomView: BaseBottomView? = null
    private var mCenterView: BaseCenterView? = null
    /**
     * Holds every bar except the center one. It is null until init, and every add into it is
     * skipped while it is null.
     */
    private var relativeLayout: RelativeLayout? = null
    private var mIsPlaying = false
    private var mLiveType: String? = null

    /**
     * 是否禁止手势影响滑动获取
     * @param disableHorizontalMove
     */
    fun init(disableHorizontalMove: Boolean) {
        // Stored in the inherited disableHorizontalMove field; this view then registers itself to
        // receive the cover events it implements below.
        this.disableHorizontalMove = disableHorizontalMove
        setOnCoverEventListener(this)
        // Created but not attached here; setOperationView adds it to this view.
        relativeLayout = RelativeLayout(mContext)
        relativeLayout!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The voice/brightness overlay is added first and the full-size fast-forward overlay
        // second, so the fast-forward overlay is drawn above it.
        setVoiceAndLightView(getVoiceAndLightView()) //亮度进度控件
        setFastForwardBackView(getFastForwardBackView())
    }

    /**
     * Takes the current bottom bar out of the layout and stops its state listening; the field
     * keeps the old reference until the setter overwrites it.
     */
    private fun removeBottomView() {
        if (relativeLayout != null) {
            relativeLayout!!.removeView(mBottomView)
        }
        if (mBottomView != null) {
            mBottomView!!.removeStateListener()
        }
    }

    private fun removeLeftView() {
        if (relativeLayout != null) {
            relativeLayout!!.removeView(mLeftView)
        }
        if (mLeftView != null) {
            mLeftView!!.removeStateListener()
        }
    }

    private fun removeRightView() {
        if (relativeLayout != null) {
            relativeLayout!!.removeView(mRightView)
        }
        if (mRightView != null) {
            mRightView!!.removeStateListener()
        }
    }

    private fun removeTopView() {
        if (relativeLayout != null) {
            relativeLayout!!.removeView(mTopView)
        }
        if (mTopView != null) {
            mTopView!!.removeStateListener()
        }
    }

    private fun removeFastForwardBackView() {
        if (relativeLayout != null) {
            relativeLayout!!.removeView(mFastForwardBack)
        }
    }

    private fun removeVoiceAndLightView() {
        if (relativeLayout != null) {
            relativeLayout!!.removeView(mVoiceAndLight)
        }
    }

    /**
     * A null argument keeps the current overlay. Otherwise the old overlay is removed before the
     * new one is added at full parent size (-1 is MATCH_PARENT).
     */
    private fun setFastForwardBackView(view: View?) {
        if (view == null) {
            return
        }
        removeFastForwardBackView()
        mFastForwardBack = view
        val layoutParams = LinearLayout.LayoutParams(-1, -1)
        layoutParams.gravity = Gravity.CENTER
        if (relativeLayout != null) {
            relativeLayout!!.addView(mFastForwardBack, layoutParams)
        }
    }

    private fun setVoiceAndLightView(view: View?) {
        if (view == null) {
            return
        }
        removeVoiceAndLightView()
        mVoiceAndLight = view
        // -2 is WRAP_CONTENT. The overlay is centered horizontally, and since no vertical rule is
        // set it sits at the top of relativeLayout.
        val layoutParams = RelativeLayout.LayoutParams(-2, -2)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        if (relativeLayout != null) {
            relativeLayout!!.addView(mVoiceAndLight, layoutParams)
        }
    }

    override fun onDetachedFromWindow() {
       // The manager is a process-wide singleton, so it is reset whenever this view leaves the
       // window, before the parent's detach logic runs.
       ConflictStateManager.getInstance().reset()
        super.onDetachedFromWindow()
    }

    /**
     * 双击屏幕回调
     */
    override fun onScreenDoubleClick() {
        //检测网络连接状态
        if (!isNetworkConnected(context)) {
            // With no network the tap is ignored completely: nothing is paused and the controls
            // are not toggled.
            return
        }
        // While locked, double taps do nothing; single taps are gated by isBlockOperation instead.
        if (ConflictStateManager.getInstance().isLocked) {
            return
        }
        try {

            val listener: OnOperateListener? = mOnOperateListener
            // Play/pause is sent first. If the listener throws, the catch below also skips the UI
            // toggle.
            listener?.onPlayOrPause()
            val showing: Boolean =  ConflictStateManager.getInstance().isUIShowing
            // Toggles the controls: if they are showing, STATE_HIDE_UI (4) is posted, otherwise
            // STATE_SHOW_UI (3).
            StateManagerFactory.getDefaultManager()
                .setState(
                    State(
                        if (showing) StateType.STATE_HIDE_UI
                        else StateType.STATE_SHOW_UI
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 单击屏幕回调
     */
    override fun onScreenSingleClick() {
        // Single taps are not checked for network, only for the blocking flag.
        if ( ConflictStateManager.getInstance().isBlockOperation) {
            return
        }

        // The same toggle as a double tap but without play/pause; for example, hidden controls
        // produce STATE_SHOW_UI.
        val isShowingUI = ConflictStateManager.getInstance().isUIShowing
        StateManagerFactory.getDefaultManager()
            .setState(
                State(
                    if (isShowingUI) StateType.STATE_HIDE_UI
                    else StateType.STATE_SHOW_UI
                )
            )
    }

    /**
     * The center view lives in this view rather than in relativeLayout, so it is removed from
     * here; the field is not cleared.
     */
    fun removeCenterView() {
        if (mCenterView != null) {
            removeView(mCenterView)
        }
        if (mCenterView != null) {
            mCenterView!!.removeStateListener()
        }
    }

    /**
     * By default the bar is pinned to the bottom edge.
     */
    fun setBottomView(baseBottomView: BaseBottomView?) {
        setBottomView(baseBottomView, false)
    }

    /**
     * 设置底部控制栏,底部ui控制载体可自定义设置
     * @param baseBottomView
     * @param isHorizontal 是否设置为屏幕中间（非全屏时）
     */
    fun setBottomView(baseBottomView: BaseBottomView?, isHorizontal: Boolean) {
        if (baseBottomView == null) {
            return
        }
        removeBottomView()
        mBottomView = baseBottomView
        // init and the state listener run even while relativeLayout is null, so a bar set before
        // init listens for states but is never shown.
        mBottomView!!.init()
        if (mBottomView != null) {
            mBottomView!!.addStateListener()
        }

        // Full width and wrap-content height. With isHorizontal the bar is centered in the parent
        // and fixed at 392 dp wide; otherwise it is aligned to the bottom edge.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        if (isHorizontal) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.width = DensityUtils.dp2px(context, 392f)
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        if (relativeLayout != null) {
            relativeLayout!!.addView(mBottomView, layoutParams)
        }
    }

    fun getBottomView(): BaseBottomView? {
        return mBottomView
    }

    fun setCenterView(baseCenterView: BaseCenterView?) {
        if (baseCenterView == null) {
            return
        }
        removeCenterView()
        mCenterView = baseCenterView
        mCenterView!!.init()
        if (mCenterView != null) {
            mCenterView!!.addStateListener()
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        // Index 0 draws the center view beneath every child already in this view, and beneath
        // relativeLayout once setOperationView places it at index 1.
        addView(mCenterView, 0, layoutParams)
    }

    fun getCenterView(): BaseCenterView? {
        return mCenterView
    }


    /**
     * Only stores the activity height and width in the inherited invalidHeight and invalidWidth
     * fields.
     */
    fun setInvalidSpan(activityHeight: Int, activityWidth: Int) {
        invalidHeight = activityHeight
        invalidWidth = activityWidth
    }

    fun setLeftView(baseLeftView: BaseLeftView?) {
        if (baseLeftView == null) {
            return
        }
        removeLeftView()
        mLeftView = baseLeftView
        mLeftView!!.init()
        if (mLeftView != null) {
            mLeftView!!.addStateListener()
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Left bar: wrap content and vertically centered; it sits on the left edge because no
        // horizontal rule is set.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        if (relativeLayout != null) {
            relativeLayout!!.addView(mLeftView, layoutParams)
        }
    }

    fun getLeftView(): BaseLeftView? {
        return mLeftView
    }

    /**
     * controller listener
     * @param onOperateListener
     */
    fun setOnOperateListener(onOperateListener: OnOperateListener?) {
        // Stored in the inherited field used by the double-tap path, then passed to each bar that
        // is set at this moment. Bars set later do not receive it from here, so call this after
        // the setters.
        mOnOperateListener = onOperateListener
        if (mLeftView != null) {
            mLeftView!!.setOnOperateListener(onOperateListener)
        }
        if (mTopView != null) {
            mTopView!!.setOnOperateListener(onOperateListener)
        }
        if (mRightView != null) {
            mRightView!!.setOnOperateListener(onOperateListener)
        }
        if (mBottomView != null) {
            mBottomView!!.setOnOperateListener(onOperateListener)
        }
        if (mCenterView != null) {
            mCenterView!!.setOnOperateListener(onOperateListener)
        }
    }

    fun setOperationView() {
        if (relativeLayout != null) {
            // Removing first lets repeated calls re-add the layout without an already-has-a-parent
            // error. Index 1 keeps the center view below it and needs at least one child already
            // present, or addView throws.
            removeView(relativeLayout)
            addView(relativeLayout, 1)
        }
    }

    /**
     * update play progress
     * @param playPosition
     * @param bufferedPosition
     * @param duration
     */
    fun setProgress(playPosition: Long, duration: Long, bufferedPosition: Long) {
        // A zero or negative duration drops the whole update; for example, setProgress(5000, 0, 0)
        // changes neither the bottom bar nor the stored position. Duration is the second argument,
        // not the third.
        if (duration <= 0) {
            return
        }
        if (mBottomView != null) {
            mBottomView!!.setProgress(playPosition, duration, bufferedPosition)
        }
        // Kept in inherited fields only after the bottom bar has been updated.
        videoPlayPosition = playPosition
        videoDuration = duration
    }

    fun setRightView(baseRightView: BaseRightView?) {
        if (baseRightView == null) {
            return
        }
        removeRightView()
        mRightView = baseRightView
        mRightView!!.init()
        if (mRightView != null) {
            mRightView!!.addStateListener()
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // Right bar: vertically centered and aligned to the right edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        if (relativeLayout != null) {
            relativeLayout!!.addView(mRightView, layoutParams)
        }
    }

    fun getRightView(): BaseRightView? {
        return mRightView
    }

    fun setTopView(baseTopView: BaseTopView?) {
        if (baseTopView == null) {
            return
        }
        removeTopView()
        mTopView = baseTopView
        mTopView!!.init()
        if (mTopView != null) {
            mTopView!!.addStateListener()
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Top bar: full width, aligned to the top edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        if (relativeLayout != null) {
            relativeLayout!!.addView(mTopView, layoutParams)
        }
    }

    fun getTopView(): BaseTopView? {
        return mTopView
    }


}
