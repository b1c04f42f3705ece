/*
 * Shows a plain text message in a sent or received bubble and pads its text view evenly. It also
 * lets callers show or hide a spacer view through setTvVoiceTxtQuoteSpace.
 */
package com.sydetra.aiclassroom.live.im.widget.chatrow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.sydetra.aiclassroom.R
import com.sydetra.component.im.bean.ImTextMessageBody
import com.sydetra.core.utils.dp2px

class ChatUIKitRowText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    isSender: Boolean
) : ChatUIKitRow(context, attrs, defStyle, isSender) {

    /**
     * Both views are looked up lazily and only once, so they resolve correctly only after the
     * layout has been inflated.
     */
    val contentView by lazy { findViewById<TextView>(R.id.tv_chatcontent) }
    val tvVoiceTxtQuoteSpace by lazy { findViewById<View>(R.id.tv_voice_txt_quote_space) }

    override fun inflateLayout() {
        inflater.inflate(
            if (isSender) R.layout.ds_uikit_row_sent_message_txt
            else R.layout.ds_uikit_row_received_message_txt, this
        )
    }

    override fun applyStyle() {
        // dp2px yields a float, so each 8dp side is truncated to whole pixels.
        contentView?.setPadding(dp2px(8f).toInt(), dp2px(8f).toInt(), dp2px(8f).toInt(), dp2px(8f).toInt())
    }

    override fun bindMessage() {
        message?.let {
            // A body of any other type leaves the previous text in place.
            if (it.body is ImTextMessageBody) {
                contentView?.text = it.body.text
            }
        }
    }

    override fun setTvVoiceTxtQuoteSpace(isShow: Boolean) {
        tvVoiceTxtQuoteSpace?.visibility = if (isShow) VISIBLE else GONE
    }
}
