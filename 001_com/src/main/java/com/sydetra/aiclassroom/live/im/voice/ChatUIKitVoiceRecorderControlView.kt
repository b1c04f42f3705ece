/*
 * Shows the feedback panel for a voice recording, built from one inflated layout that holds a
 * state text, a background area, send and cancel texts and two icons. The caller passes the
 * finger's offset to setControlPointY, which compares it with the background's height to switch
 * between the send and cancel looks. updateCountdown writes the seconds left, and stopRecording
 * puts the panel back in the send look.
 */
package com.sydetra.aiclassroom.live.im.voice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.text.span.TextSpanUtils

import com.sydetra.aiclassroom.R
import com.sydetra.core.utils.dp2px

class ChatUIKitVoiceRecorderControlView : FrameLayout {
    var sendText: TextView? = null
    var cancelText: TextView? = null
    var unselectIcon: ImageView? = null
    var selectIcon: ImageView? = null
    var bgView: View? = null
    var contentView: View? = null
    private var stateText: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated with no parent and then added, so the child takes this frame's
        // default layout params instead of those of the layout's root.
        val view =
            inflate(getContext(), R.layout.ds_uikit_chat_voice_recorder, null)
        stateText = view.findViewById<TextView?>(R.id.rc_audio_state_text)
        bgView = view.findViewById<View?>(R.id.iv_bg)
        sendText = view.findViewById<TextView?>(R.id.mTvSend)
        cancelText = view.findViewById<TextView?>(R.id.mTvCancel)
        unselectIcon = view.findViewById<ImageView?>(R.id.mImUnSelect)
        selectIcon = view.findViewById<ImageView?>(R.id.mImSelect)
        contentView = view
        addView(view)
    }

    fun updateCountdown(time: Int) {
        val content = "$time" + "秒后将停止录音"
        // At 3 seconds or fewer, the text goes through TextSpanUtils.applySizeSpan with a 13dp
        // size and the number's own text, e.g. 2 gives highlight "2". At 5, the plain "5秒后将停止录音"
        // is set.
        if (time <= 3) {
            val highlightIndex = time.toString()
            stateText?.text =
                TextSpanUtils.applySizeSpan(dp2px(13F).toInt(), content, highlightIndex)
        } else {
            stateText?.text = content
        }
    }

    fun getBottomHeight(): Int {
        // This is zero until the background is laid out, so before layout any upward offset counts
        // as cancel.
        return bgView?.height ?: 0
    }

    /** The finger at y from the press: above the bottom area the panel shows cancel, else send. */
    fun setControlPointY(y: Int) {
        showCancel(y < 0 && y < -getBottomHeight())
    }

    /** The recording ended: the panel is back in its send state for the next one. */
    fun stopRecording() {
        showCancel(false)
    }

    private fun showCancel(cancel: Boolean) {
        // The send text becomes INVISIBLE and keeps its space, while the cancel text and icons use
        // GONE.
        sendText?.visibility = if (cancel) View.INVISIBLE else View.VISIBLE
        cancelText?.visibility = if (cancel) View.VISIBLE else View.GONE
        unselectIcon?.visibility = if (cancel) View.GONE else View.VISIBLE
        selectIcon?.visibility = if (cancel) View.VISIBLE else View.GONE
    }
}
