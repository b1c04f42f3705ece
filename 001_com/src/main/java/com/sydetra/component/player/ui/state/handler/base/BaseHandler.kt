/*
 * Shows and hides one view with a pair of ObjectAnimators, then hides it again on its own after
 * mDelayedTime milliseconds. animatorInStart and animatorOutStart do nothing until mView,
 * mAnimatorIn and mAnimatorOut are all set. Each one first cancels the pending auto-hide and ends
 * any running animation before it starts its own. Showing sets the shared ConflictStateManager
 * isUIShowing flag to true, and hiding sets it to false.
 */
package com.sydetra.component.player.ui.state.handler.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.sydetra.component.player.ui.state.ConflictStateManager

/**
 * 动画基础类
 */
open class BaseHandler {
    var mDelayedTime: Long = 5000
    var mView: View? = null
    var mAnimatorIn: ObjectAnimator? = null
    var mAnimatorOut: ObjectAnimator? = null
    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel the same callback
     * that postDelayed queued.
     */
    private val runnable = Runnable { animatorOutStart() }

    fun animatorInStart() {
        val animatorIn = mAnimatorIn ?: return
        val animatorOut = mAnimatorOut ?: return
        val view = mView ?: return
        removeRunnableCallback()
        //取消动画
        if (animatorIn.isRunning) animatorIn.end()
        if (animatorOut.isRunning) animatorOut.end()
        //开始动画
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
        animatorIn.start()
        ConflictStateManager.getInstance().isUIShowing = true
        //延迟后自动隐藏
        view.postDelayed(runnable, mDelayedTime)
    }

    fun animatorOutStart() {
        val animatorIn = mAnimatorIn ?: return
        val animatorOut = mAnimatorOut ?: return
        val view = mView ?: return
        removeRunnableCallback()
        //取消动画
        if (animatorIn.isRunning) animatorIn.end()
        if (animatorOut.isRunning) animatorOut.end()
        //开始动画
        if (view.visibility != View.GONE) {
            animatorOut.start()
            // The listener removes itself when this run ends, so repeated hides don't pile up
            // listeners that set the view GONE.
            animatorOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    animation.removeListener(this)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            ConflictStateManager.getInstance().isUIShowing = false
        }
    }

    /**
     * 延迟后执行自动隐藏
     */
    fun postDelayed() {
        mView?.postDelayed(runnable, mDelayedTime)
    }

    /**
     * 取消自动隐藏
     */
    fun removeRunnableCallback() {
        mView?.removeCallbacks(runnable)
    }
}
