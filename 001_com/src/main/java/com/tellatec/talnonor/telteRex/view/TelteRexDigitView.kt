/*
 * Hosts two digital views in one FrameLayout. A fixed-size TTS view is anchored to the
 * bottom-right corner, and a wrap-content video view sits at the right edge, vertically centred.
 * Both are created and added in init, so both lateinit fields are set before any public method can
 * run. setDigitData pushes the same data to both views, setDigitType shows one and hides the
 * other, and the getters hand out containers taken from the child views.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.DeviceInfo
import com.sydetra.core.utils.dp2px
import com.tellatec.talnonor.telteRex.bean.DigitalViewData

class TelteRexDigitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by createVideoView and createTTSView, which init reaches through addDigitView.
     */
    lateinit var agentVideoView: TelteRexVideoDigitalView
    lateinit var agentTTSView: TelteRexTTSDigitalView

    init {

        // The TTS view is added first, so the video view is drawn above it wherever the two
        // overlap.
        addDigitView(DigitType.DIGITAL_TTS)
        addDigitView(DigitType.DIGITAL_VIDEO)
    }

    fun addDigitView(type: DigitType) {
        addView(createDigitView(type), createLayoutParams(type))
    }

    fun createVideoView(): View {
        agentVideoView = TelteRexVideoDigitalView(context)
        return agentVideoView
    }

    fun createDigitView(type: DigitType): View {
        return when(type){
            DigitType.DIGITAL_TTS -> createTTSView()
            DigitType.DIGITAL_VIDEO -> createVideoView()
        }
    }

    fun createTTSView(): View {
        agentTTSView = TelteRexTTSDigitalView(context)
        return agentTTSView
    }

    fun createLayoutParams(type: DigitType): LayoutParams {
        return when(type){
            DigitType.DIGITAL_TTS -> {
                // Tablets get a 190 by 144 box and other devices 160 by 120, each value passed
                // through dp2px before use.
                val (width, height) = if (DeviceInfo.helper.isTablet(context)) { 190 to 144 } else { 160 to 120 }

                LayoutParams(width.dp2px().toInt(), height.dp2px().toInt()).apply {
                    gravity = Gravity.END or Gravity.BOTTOM
                    this.setMargins(0, 0, 40.dp2px().toInt(), 10.dp2px().toInt())
                }
            }

            DigitType.DIGITAL_VIDEO -> {
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    this.setMargins(0, 0, 20.dp2px().toInt(), 0)
                }
            }
        }
    }

    fun setDigitData(data: DigitalViewData) {
        agentTTSView.setData(data)
        agentVideoView.setData(data)
    }

    /**
     * Both views stay attached and only visibility changes; GONE also removes the hidden one from
     * layout measurement.
     */
    fun setDigitType(type: DigitType) {

        when (type) {
            DigitType.DIGITAL_TTS -> {
                agentTTSView.visibility = VISIBLE
                agentVideoView.visibility = GONE
            }

            DigitType.DIGITAL_VIDEO -> {
                agentTTSView.visibility = GONE
                agentVideoView.visibility = VISIBLE
            }
        }
    }

    /**
     * The remote and self views both come from the video view; only getTTSDigitalRemoteView uses
     * the TTS view.
     */
    fun getDigitalRemoteView(): ViewGroup {
        return agentVideoView.getDigitalViewContainer()
    }

    fun getDigitalSelfView(): View {
        return agentVideoView.getLocalCameraTextureView()
    }

    fun getTTSDigitalRemoteView(): ViewGroup {
        return agentTTSView.getDigitalViewContainer()
    }

    enum class DigitType {
        DIGITAL_TTS,
        DIGITAL_VIDEO
    }
}
