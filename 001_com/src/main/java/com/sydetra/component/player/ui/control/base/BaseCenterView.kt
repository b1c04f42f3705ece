/*
 * Base for the center panel: it runs the subclass init during construction and hands each state
 * update to an optional BaseCenterHandler.
 */
package com.sydetra.component.player.ui.control.base

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import com.sydetra.component.player.R
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseCenterHandler

abstract class BaseCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractBaseView(context, attrs, defStyleAttr) {
    init {
        // This runs inside the base constructor, before subclass property initializers, so init
        // must not depend on subclass fields already being set.
        init()
        AnimationUtils.loadAnimation(context, R.anim.loading_ani)
    }
    var mStateHandler: BaseCenterHandler? = null
    fun setStateHandler(stateHandler: BaseCenterHandler?) {
        mStateHandler = stateHandler
    }

    override fun update(state: State) {
        mStateHandler?.doAction(this, state)
    }
}
