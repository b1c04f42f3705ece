package com.tellatec.videobusiness.aiu.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tellatec.uicomponent.FloatingMagnetView

/**
 * The AIU speak area: a FloatingMagnetView whose first drag dismisses the slide guide and whose
 * finished drags are reported. cardShowing is set while a teacher card is up above it.
 */
class FloatingMagnetView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingMagnetView(context, attrs) {

    interface MagnetViewListener {
        fun onSlideGuideDismissed(magnetView: View)
        fun onClick(magnetView: View?)
        fun onReportParams(magnetView: View)
    }

    var cardShowing = false

    fun setMagnetViewListener(listener: MagnetViewListener) {
        setMagnetViewListener(object : FloatingMagnetView.MagnetViewListener {
            override fun onDragStarted(magnetView: View) {
                listener.onSlideGuideDismissed(magnetView)
            }

            override fun onDragFinished(magnetView: View) {
                listener.onReportParams(magnetView)
            }

            override fun onClick(magnetView: View) {
                listener.onClick(magnetView)
            }
        })
    }
}
