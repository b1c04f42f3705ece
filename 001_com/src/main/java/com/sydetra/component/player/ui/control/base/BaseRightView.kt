/*
 * Base for the right panel. It only forwards state updates to a privately held BaseRightHandler
 * set through setStateHandler; while that handler is null, update does nothing.
 */
package com.sydetra.component.player.ui.control.base

import android.content.Context
import android.util.AttributeSet
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseRightHandler

abstract class BaseRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractBaseView(context, attrs, defStyleAttr) {
    private var mStateHandler: BaseRightHandler? = null

    fun setStateHandler(stateHandler: BaseRightHandler?) {
        mStateHandler = stateHandler
    }

    override fun update(state: State) {
        mStateHandler?.doAction(this, state)
    }
}
