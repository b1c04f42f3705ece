/*
 * Base for the bottom control bar. It adds orientation and full-screen flags, a progress hook and
 * a portrait/landscape toggle on top of AbstractBaseView. Each state change arrives through
 * update, which passes this view to the handler given to setStateHandler. With no handler set,
 * updates are ignored.
 */
package com.sydetra.component.player.ui.control.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import com.sydetra.component.player.ui.listener.SizeChangeWithoutOrientationListener
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseBottomHandler

abstract class BaseBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractBaseView(context, attrs, defStyleAttr) {
    var mIsChangeOrientation = true
    var mIsShowFullScreenView = true
    var mIsWholeScreen = false

    private var mStateHandler: BaseBottomHandler? = null
    var mSizeChangeWithoutOrientationListener: SizeChangeWithoutOrientationListener? = null

    abstract fun onChangeOrientation()
    abstract fun onFullScreenClick()

    /**
     * Toggles the hosting activity between portrait and landscape.
     */
    fun dealOrientation() {
        // Reads the current configuration orientation, not the requested one. Any value other than
        // portrait or landscape matches neither branch and leaves the activity unchanged.
        val newOrientation = context.resources.configuration.orientation
        // A context that is not an Activity casts to null, and the next step throws in that case.
        val activity = context as? Activity
        activity ?: let {
            throw RuntimeException("mContext must be Activity")
        }
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Configuration.ORIENTATION_LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    open fun hidePlayListView(hide: Boolean) {}
    open fun setProgress(playPosition: Long, duration: Long, bufferedPosition: Long) {}


    /**
     * Both flags are stored before onChangeOrientation runs, so the subclass sees the new values
     * when it reacts.
     */
    fun setIsChangeOrientation(isChangeOrientation: Boolean, isShowFullScreenView: Boolean) {
        mIsChangeOrientation = isChangeOrientation
        mIsShowFullScreenView = isShowFullScreenView
        this.onChangeOrientation()
    }

    fun setSizeChangeWithoutOrientationListener(listener: SizeChangeWithoutOrientationListener?) {
        mSizeChangeWithoutOrientationListener = listener
    }

    fun setStateHandler(stateHandler: BaseBottomHandler?) {
        mStateHandler = stateHandler
    }

    override fun update(state: State) {
        mStateHandler?.doAction(this, state)
    }
}
