/*
 * Drives the bottom control bar of the player from state events. doAction first lets the base
 * handler run, then hides the view outright when there is no network or ConflictStateManager
 * reports transcoding. Otherwise it maps state types to the in or out animator calls, and types 3
 * and 4 are honoured only while unlocked. initAnim picks the animation kind from the view's tag: a
 * true tag gives a vertical slide and anything else a fade, and each animator is created only
 * once.
 */
package com.sydetra.component.player.ui.state.handler

import android.animation.ObjectAnimator
import android.view.View
import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseBottomHandler
import com.sydetra.component.player.ui.utils.DensityUtils

class BottomStateHandler : BaseBottomHandler() {

    override fun doAction(componentView: View?, state: State?) {
        super.doAction(componentView, state)
        // super.doAction has already run with the raw arguments, so the base sees the nulls that
        // this method then ignores.
        if (state == null || componentView == null) {
            return
        }
        val stateType = state.type
        if (!isNetworkConnected(componentView.context)) {
            // Sets GONE and returns, and nothing in this method sets the view visible again.
            componentView.visibility = View.GONE
            return
        }
        if (ConflictStateManager.getInstance().isTranscoding) {
            componentView.visibility = View.GONE
            return
        }
        when (stateType) {
            1 -> {
                animatorOutStart()
            }
            2 -> {
                animatorInStart()
            }
            3 -> {
                // Under lock, type 3 does nothing here and type 4 returns early, while types 1, 2
                // and 19 still animate.
                if (!ConflictStateManager.getInstance().isLocked) {
                    animatorInStart()
                }
            }
            4 -> {
                if (ConflictStateManager.getInstance().isLocked) {
                    return
                }
                animatorOutStart()
            }
            19 -> {
                animatorInStart()
            }
        }
    }

    override fun initAnim(componentView: View) {
        // A null or non-Boolean tag counts as false, which selects the fade branch.
        val isOrientationPort = componentView.tag as? Boolean == true
        var translationDistance = 0
        if (isOrientationPort) {
            translationDistance = DensityUtils.dip2px(componentView.context, 120)
            // The null checks mean the first call fixes the animators, so a later tag change does
            // not rebuild them.
            if (null == mAnimatorIn) {
                mAnimatorIn =
                    ObjectAnimator.ofFloat(componentView, "translationY", translationDistance.toFloat(), 0f)
            }
            if (null == mAnimatorOut) {
                mAnimatorOut =
                    ObjectAnimator.ofFloat(componentView, "translationY", 0f, translationDistance.toFloat())
            }
        } else {
            translationDistance = DensityUtils.dip2px(componentView.context, 50)
            if (null == mAnimatorIn) {
                mAnimatorIn = ObjectAnimator.ofFloat(componentView, "alpha", 0f, 1f)
            }
            if (null == mAnimatorOut) {
                mAnimatorOut = ObjectAnimator.ofFloat(componentView, "alpha", 1f, 0f)
            }
        }
    }
}
