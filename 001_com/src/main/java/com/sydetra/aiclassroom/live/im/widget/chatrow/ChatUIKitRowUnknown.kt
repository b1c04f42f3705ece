/*
 * Fallback row for message types without a dedicated row. It inflates the plain sent or received
 * layout and always shows a fixed notice asking the user to upgrade.
 */
package com.sydetra.aiclassroom.live.im.widget.chatrow

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sydetra.aiclassroom.R

class ChatUIKitRowUnknown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    isSender: Boolean
) : ChatUIKitRow(context, attrs, defStyle, isSender) {
    private val contentView by lazy { findViewById<TextView>(R.id.tv_chatcontent) }

    override fun inflateLayout() {
        inflater.inflate(
            if (!isSender) R.layout.ds_uikit_row_received_message else R.layout.ds_uikit_row_sent_message,
            this
        )
    }

    override fun applyStyle() {
    }

    override fun bindMessage() {
        // The bound message is never read, so any body type gets the same notice.
        contentView?.text = "暂不支持此类消息，请升级到最新版本"
    }
}
