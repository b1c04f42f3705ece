/*
 * Shows a custom IM message as one text row: the layout is picked by sender side, and bindMessage
 * copies the body's event string into the text view, with no extra styling.
 */
package com.sydetra.aiclassroom.live.im.widget.chatrow

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sydetra.aiclassroom.R
import com.sydetra.component.im.bean.ImCustomMessageBody

class ChatUIKitRowCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    isSender: Boolean
) : ChatUIKitRow(context, attrs, defStyle, isSender) {
    /**
     * Resolved once, on first access, so it must not be read before inflateLayout has attached the
     * layout.
     */
    private val contentView by lazy { findViewById<TextView>(R.id.tv_chatcontent) }

    override fun inflateLayout() {
        inflater.inflate(
            if (!isSender) R.layout.ds_uikit_row_received_message_custom else R.layout.ds_uikit_row_sent_message_custom,
            this
        )
    }

    override fun applyStyle() {
    }

    override fun bindMessage() {
        val body = message?.body
        if (body is ImCustomMessageBody) {
            contentView?.text = body.event
        }
    }
}
