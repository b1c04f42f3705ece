/*
 * Chat row for custom-type messages: it inflates the received or sent layout depending on isSender
 * and shows the custom body's event string as the row text.
 */
package com.tellatec.livenew.im.widget.chatrow

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.tellatec.livenew.R
import com.hyphenate.chat.EMCustomMessageBody

class ChatUIKitRowCustom @JvmOverloads constructor(
    private val mContext: Context, private val mAttrs: AttributeSet? = null, private val mDefStyleAttr: Int = 0, isSender: Boolean = false
) : ChatUIKitRow(mContext, mAttrs, mDefStyleAttr, isSender) {
    /**
     * Looked up on first use, so it must be read after inflateRowLayout has added the layout; a
     * null result is kept for every later read.
     */
    private val contentView by lazy { findViewById<TextView?>(R.id.tv_chatcontent) }
    override fun inflateRowLayout() {
        inflater.inflate(
            if (!isSender) R.layout.uikit_row_received_message_custom
            else R.layout.uikit_row_sent_message_custom, this
        )
    }

    override fun layoutRow(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun setContentText() {
        // Bodies that are not custom cast to null, leaving the text unchanged.
        val body = message?.body?.let { it as? EMCustomMessageBody }

        body?.let {

            contentView?.text = it.event()

        }

    }
}
