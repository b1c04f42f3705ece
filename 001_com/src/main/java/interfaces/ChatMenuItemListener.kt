package interfaces

import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem

/** A tap on an item of a chat message's menu; true when it was handled. */
interface ChatMenuItemListener {
    fun onItemClick(item: ChatUIKitMenuItem?, position: Int): Boolean
}
