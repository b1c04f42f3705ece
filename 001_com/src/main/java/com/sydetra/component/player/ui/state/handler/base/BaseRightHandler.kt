/*
 * Ignores a null view; otherwise it keeps the view as mView and hands it to the subclass's
 * initAnim hook.
 */
package com.sydetra.component.player.ui.state.handler.base

import android.view.View
import com.sydetra.component.player.ui.state.State

/**
 * 右侧Handler
 */
abstract class BaseRightHandler : BaseHandler() {

    open fun doAction(view: View?, state: State?) {
        if (null == view) return
        mView = view
        initAnim(mView!!)
    }

    abstract fun initAnim(view: View)
}
