/*
 * Controls the left-side view that holds a lock icon. After the base runs, the view is hidden when
 * offline or transcoding. Types 1 and 2 swap the lock drawable and re-arm the delayed callback,
 * and types 3 and 4 fade the view in or out. While ConflictStateManager reports a lock, types 3
 * and 4 no longer mean in or out, and both toggle on the view's current alpha. initAnim builds one
 * fade-in and one fade-out animator on alpha the first time it is called.
 */
package com.sydetra.component.player.ui.state.handler

import android.animation.ObjectAnimator
import android.view.View
import com.sydetra.component.player.R
import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.ui.control.view.ReplayLeftView
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseLeftHandler

class LeftStateHandler : BaseLeftHandler() {

    override fun doAction(componentView: View?, state: State?) {
        super.doAction(componentView, state)
        if (state == null || componentView == null) {
            return
        }
        val stateType = state.type
        // Only a ReplayLeftView exposes getLockView, so any other view type returns without
        // change.
        val leftView = componentView as? ReplayLeftView ?: return
        val lockView = leftView.getLockView()
        val given = isNetworkConnected(componentView.context)
        if (!given) {
            componentView.visibility = View.GONE
            return
        }
        if (ConflictStateManager.getInstance().isTranscoding) {
            componentView.visibility = View.GONE
            return
        }
        when (stateType) {
            1 -> {
                // removeRunnableCallback runs before postDelayed here, and the two branches differ
                // only in the drawable they set.
                removeRunnableCallback()
                lockView.setImageResource(R.drawable.ic_lock_close1)
                postDelayed()
            }
            2 -> {
                removeRunnableCallback()
                lockView.setImageResource(R.drawable.ic_lock_open1)
                postDelayed()
            }
            3 -> {
                if (ConflictStateManager.getInstance().isLocked) {
                    // The test is exact, so an alpha caught mid-fade, such as 0.5, counts as
                    // hidden and leads to animatorInStart.
                    if (leftView.alpha == 1f) {
                        animatorOutStart()
                    } else {
                        animatorInStart()
                    }
                    return
                }
                animatorInStart()
            }
            4 -> {
                if (ConflictStateManager.getInstance().isLocked) {
                    if (leftView.alpha == 1f) {
                        animatorOutStart()
                    } else {
                        animatorInStart()
                    }
                    return
                }
                animatorOutStart()
            }

            12 -> {
                // Type 12 hides the view directly rather than through the fade animator.
                componentView.visibility = View.GONE
            }
            19 -> {
                animatorInStart()
            }
        }
    }

    override fun initAnim(componentView: View) {
        // The animators are created once, and later calls keep the existing ones.
        if (null == mAnimatorIn) {
            mAnimatorIn = ObjectAnimator.ofFloat(componentView, "alpha", 0f, 1f)
        }
        if (null == mAnimatorOut) {
            mAnimatorOut = ObjectAnimator.ofFloat(componentView, "alpha", 1f, 0f)
        }
    }
}
