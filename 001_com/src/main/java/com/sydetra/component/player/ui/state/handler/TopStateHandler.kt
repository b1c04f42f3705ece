/*
 * Drives the top bar. Unlike the side and bottom handlers, doAction checks neither the network,
 * nor transcoding, nor a null view. Outside whole-screen mode it calls removeRunnableCallback and
 * stops; otherwise it maps types to in or out animations, with type 19 calling postDelayed instead
 * of animating. initAnim picks a vertical slide for a true tag and an alpha fade for anything
 * else.
 */
package com.sydetra.component.player.ui.state.handler

import android.animation.ObjectAnimator
import android.view.View
import com.sydetra.component.player.ui.state.ConflictStateManager
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.handler.base.BaseTopHandler
import com.sydetra.component.player.ui.utils.DensityUtils

class TopStateHandler : BaseTopHandler() {

    override fun doAction(componentView: View?, state: State?) {
        super.doAction(componentView, state)
        // componentView is not checked here, so a null view still reaches the whole-screen test
        // and the type mapping.
        if (state == null) {
            return
        }
        val stateType = state.type
        state.data
        if (!ConflictStateManager.getInstance().isWholeScreen) {
            // Leaving whole-screen mode calls removeRunnableCallback but neither hides nor
            // animates the view.
            removeRunnableCallback()
            return
        }
        when (stateType) {
            3 -> {
                // Types 3 and 4 are ignored under lock, while types 1 and 2 act regardless.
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
            1 -> {
                animatorOutStart()
            }
            2 -> {
                animatorInStart()
            }
            19 -> {
                postDelayed()
            }
        }
    }

    override fun initAnim(componentView: View) {
        // Uses the same tag rule as the bottom handler. Here a true tag selects a slide on
        // translationY from minus the dip2px value for 50 up to 0, so the view moves in from
        // above. A null or non-Boolean tag selects the fade.
        val isOrientationLandscape = componentView.tag as? Boolean == true
        if (isOrientationLandscape) {
            if (null == mAnimatorIn) {
                mAnimatorIn =
                    ObjectAnimator.ofFloat(
                        componentView, "translationY",
                        -DensityUtils.dip2px(componentView.context, 50).toFloat(), 0f
                    )
            }
            if (null == mAnimatorOut) {
                mAnimatorOut = ObjectAnimator.ofFloat(
                    componentView, "translationY", 0f,
                    -DensityUtils.dip2px(componentView.context, 50).toFloat()
                )
            }
        } else {
            if (null == mAnimatorIn) {
                mAnimatorIn = ObjectAnimator.ofFloat(componentView, "alpha", 0f, 1f)
            }
            if (null == mAnimatorOut) {
                mAnimatorOut = ObjectAnimator.ofFloat(componentView, "alpha", 1f, 0f)
            }
        }
    }

}
