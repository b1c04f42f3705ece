/*
 * Text-row view holder with the base class's binding and click handling.
 */
package com.sydetra.aiclassroom.live.im.adapter.viewholders

import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowText

class TextMessageViewHolder(row: ChatUIKitRowText) :
    ChatMessageViewHolder(row) {
}
