/*
 * Shared base for the player's control panels: a LinearLayout that is also a StateObserver and
 * keeps an optional OnOperateListener, while subclasses supply init and update.
 */
package com.sydetra.component.player.ui.control.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sydetra.component.player.ui.listener.OnOperateListener
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.StateManagerFactory
import com.sydetra.component.player.ui.state.StateObserver

abstract class AbstractBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StateObserver {
    val mContext = context
    var mOnOperateListener: OnOperateListener? = null

    abstract fun init()


    open fun setOnOperateListener(onOperateListener: OnOperateListener?) {
        mOnOperateListener = onOperateListener
    }

    /**
     * Registers this view with the default state manager; call removeStateListener on the same
     * view to detach it again.
     */
    open fun addStateListener() {
        StateManagerFactory.getDefaultManager().attach(this)
    }

    open fun removeStateListener() {
        StateManagerFactory.getDefaultManager().detach(this)
    }

    abstract override fun update(state: State)
}
