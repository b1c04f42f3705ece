/*
 * Shows tip views stacked in one frame that stays hidden while it has no children. showTip makes
 * the frame visible and adds the tip; with auto-dismiss on, a coroutine on the activity's
 * lifecycle scope removes it later and can then release RtmMessageManager for its next message.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FrameLayoutTipContainerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        // Starts hidden; showTip makes it visible, and removeChildView hides it again once the
        // last tip is gone.
        visibility = GONE
    }

    @Synchronized
    fun removeChildView(child: View) {
        // The index check makes removing an already removed tip a no-op, so a manual removal and
        // the timed one can both run.
        if (indexOfChild(child) != -1) {
            removeView(child)
        }
        if (childCount <= 0) {
            visibility = GONE
        }
    }

    @Synchronized
    fun showTip(
        child: FrameLayout,
        autoDismiss: Boolean = true,
        isTriggerNext: Boolean = true,
        autoCancelTime: Long = 3000
    ) {
        visibility = VISIBLE
        addView(child)
        if (autoDismiss) {
            (context as? AppCompatActivity)?.lifecycleScope?.launch {
                delay(autoCancelTime)
                removeChildView(child)
                if (isTriggerNext) {
                    // The manager is released only two seconds after the tip disappears, with
                    // processing cleared before dispatchNext.
                    delay(2000L)
                    RtmMessageManager.instance.let {
                        it.processing = false
                        it.dispatchNext()
                    }
                }
            }
        }
    }
}
