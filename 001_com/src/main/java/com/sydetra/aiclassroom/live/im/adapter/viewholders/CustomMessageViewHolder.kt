/*
 * View holder for custom messages, using the base binding unchanged.
 */
package com.sydetra.aiclassroom.live.im.adapter.viewholders

import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowCustom

class CustomMessageViewHolder(itemView: ChatUIKitRowCustom): ChatMessageViewHolder(itemView) {
}
