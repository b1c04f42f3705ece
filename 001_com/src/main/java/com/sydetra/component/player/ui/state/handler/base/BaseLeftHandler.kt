/*
 * Ignores a null view; otherwise it stores the view in mView and passes it to the subclass's
 * initAnim.
 */
package com.sydetra.component.player.ui.state.handler.base

import android.view.View
import com.sydetra.component.player.ui.state.State

/**
 * 左侧Handler
 */
abstract class BaseLeftHandler : BaseHandler() {

    open fun doAction(view: View?, state: State?) {
        if (null == view) return
        mView = view
        initAnim(mView!!)
    }

    abstract fun initAnim(view: View)
}
