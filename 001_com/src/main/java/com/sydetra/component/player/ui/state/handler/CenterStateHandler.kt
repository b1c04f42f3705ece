/*
 * Routes state types to ReplayCenterView.showLesson, passing the type through unchanged. Type 10
 * is shown whatever the network state, types 5 through 9 and 12 need a connection, and every other
 * type is dropped. The view is never hidden here, and initAnim creates no animators.
 */
package com.sydetra.component.player.ui.state.handler

import android.view.View
import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.ui.control.view.ReplayCenterView
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseCenterHandler

class CenterStateHandler : BaseCenterHandler() {

    override fun doAction(componentView: View?, state: State?) {
        super.doAction(componentView, state)
        if (state == null || componentView == null) {
            return
        }
        val stateType = state.type
        // Any view that is not a ReplayCenterView ends the call silently after the base has run.
        val centerView = componentView as? ReplayCenterView ?: return
        when (stateType) {
            10 -> {
                // shown regardless of the network state
                centerView.showLesson(stateType)
            }
            else -> {
                if (!isNetworkConnected(componentView.context)) {
                    // Unlike the other handlers, having no connection leaves the view as it is
                    // instead of setting it GONE.
                    return
                }
                when (stateType) {
                    12 -> {
                        centerView.showLesson(stateType)
                    }

                    5,
                    6,
                    7,
                    8,
                    9,
                    -> {
                        centerView.showLesson(stateType)
                    }
                }
            }
        }
    }

    override fun initAnim(componentView: View) {

    }
}
