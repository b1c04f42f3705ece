/*
 * Ignores a null view; otherwise stores it as the handled view and passes it to the subclass's
 * initAnim hook.
 */
package com.sydetra.component.player.ui.state.handler.base

import android.view.View
import com.sydetra.component.player.ui.state.State

/**
 * 底部Handler
 */
abstract class BaseBottomHandler : BaseHandler() {

    open fun doAction(view: View?, state: State?) {
        if (null == view) return
        mView = view
        initAnim(mView!!)
    }

    abstract fun initAnim(view: View)
}
