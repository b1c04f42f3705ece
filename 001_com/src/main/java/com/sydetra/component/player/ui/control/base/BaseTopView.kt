/*
 * Base for the top bar. It holds a title view, left and right views that are shown only in
 * whole-screen mode, and left and right container layouts whose content can be replaced. State
 * updates go to an optional BaseTopHandler.
 */
package com.sydetra.component.player.ui.control.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseTopHandler

abstract class BaseTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractBaseView(context, attrs, defStyleAttr) {
    var mIsWholeScreen = false
    var title: TextView? = null
    var leftView: View? = null
    var rightView: View? = null
    var leftLayout: LinearLayout? = null
    var rightLayout: LinearLayout? = null

    /**
     * Flips mIsWholeScreen, then shows both side views when it becomes true and sets them to GONE
     * otherwise; side views that are still null are skipped.
     */
    fun onFullScreenClick() {
        mIsWholeScreen = !mIsWholeScreen
        if (mIsWholeScreen) {
            rightView?.visibility = View.VISIBLE
            leftView?.visibility = View.VISIBLE
        } else {
            rightView?.visibility = View.GONE
            leftView?.visibility = View.GONE
        }
    }

    fun getLeftView_2() = leftLayout

    fun getRightView_2() = rightLayout

    fun setLeftLayout(leftView: View?) {
        // A null view leaves the current content in place. Otherwise the layout is cleared first,
        // so it holds only the new view.
        leftView?.let {
            leftLayout?.removeAllViews()
            leftLayout?.addView(it)
        }

    }

    fun setRightLayout(rightView: View?) {
        rightView?.let {
            rightLayout?.removeAllViews()
            rightLayout?.addView(it)
        }
    }

    fun setTitle(title: String?) {
        // A null or empty title is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            this@BaseTopView.title?.text = title
        }
    }

    var mStateHandler: BaseTopHandler? = null

    fun setStateHandler(stateHandler: BaseTopHandler?) {
        mStateHandler = stateHandler
    }

    override fun update(state: State) {
        mStateHandler?.doAction(this, state)
    }
}
