/*
 * Shows or hides the right-side view with alpha fades. doAction passes three gates in order:
 * network, transcoding, and whole-screen mode from ConflictStateManager. Each failed gate sets the
 * view GONE and returns before any state type is read. Past the gates, types 2 and 19 fade in,
 * type 1 fades out, and types 3 and 4 do the same only while unlocked.
 */
package com.sydetra.component.player.ui.state.handler

import android.animation.ObjectAnimator
import android.view.View
import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseRightHandler

class RightStateHandler : BaseRightHandler() {

    override fun doAction(componentView: View?, state: State?) {
        super.doAction(componentView, state)
        if (state == null || componentView == null) {
            return
        }
        val stateType = state.type
        if (!isNetworkConnected(componentView.context)) {
            componentView.visibility = View.GONE
            return
        }
        if (ConflictStateManager.getInstance().isTranscoding) {
            componentView.visibility = View.GONE
            return
        }
        // Only this handler and the top one check whole-screen mode, and here the view is hidden
        // outside it.
        if (!ConflictStateManager.getInstance().isWholeScreen) {
            componentView.visibility = View.GONE
            return
        }
        when (stateType) {
            1 -> {
                animatorOutStart()
            }
            2,
            19,
            -> {
                animatorInStart()
            }
            3 -> {
                // Under lock, types 3 and 4 are ignored, but types 1, 2 and 19 still act.
                if (ConflictStateManager.getInstance().isLocked) {
                    return
                }
                animatorInStart()
            }
            4 -> {
                if (ConflictStateManager.getInstance().isLocked) {
                    return
                }
                animatorOutStart()
            }
        }
    }

    override fun initAnim(componentView: View) {
        // The animators are built only when null, so they target the view passed on the first
        // call.
        if (null == mAnimatorIn) {
            mAnimatorIn = ObjectAnimator.ofFloat(componentView, "alpha", 0f, 1f)
        }
        if (null == mAnimatorOut) {
            mAnimatorOut = ObjectAnimator.ofFloat(componentView, "alpha", 1f, 0f)
        }
    }
}
