/*
 * Holder for rows of unrecognised message types, adding nothing to the base.
 */
package com.sydetra.aiclassroom.live.im.adapter.viewholders

import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowUnknown

class UnknownMessageViewHolder(itemView: ChatUIKitRowUnknown) : ChatMessageViewHolder(itemView) {
}
