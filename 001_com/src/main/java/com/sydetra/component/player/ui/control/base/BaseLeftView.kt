/*
 * Base for the left panel. It holds whole-screen and lock flags and passes each state update, with
 * this view, to an optional BaseLeftHandler; when no handler is set, updates do nothing.
 */
package com.sydetra.component.player.ui.control.base

import android.content.Context
import android.util.AttributeSet
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseLeftHandler

abstract class BaseLeftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractBaseView(context, attrs, defStyleAttr) {
    var mIsWholeScreen = false
    var isLocked = false

    var mStateHandler: BaseLeftHandler? = null

    fun setStateHandler(stateHandler: BaseLeftHandler?) {
        mStateHandler = stateHandler
    }

    override fun update(state: State) {
        mStateHandler?.doAction(this, state)
    }
}
