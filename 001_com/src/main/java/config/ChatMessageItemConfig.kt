/*
 * Holds the message rows' appearance settings as mutable fields with defaults. Each size and
 * colour starts at -1 and each drawable at null until it is set.
 */
package config

import android.graphics.drawable.Drawable
import com.sydetra.aiclassroom.live.im.ChatUIKitMessageListLayout

/** The message rows' look, read from the message list's attributes (ChatUIKitMessageListLayout). */
class ChatMessageItemConfig {
    var textSize: Int = -1
    var textColor: Int = -1
    var minHeight: Int = -1
    var timeTextSize: Int = -1
    var timeTextColor: Int = -1
    var timeBackground: Drawable? = null
    var avatarDefaultSrc: Drawable? = null
    var senderBackground: Drawable? = null
    var receiverBackground: Drawable? = null
    /**
     * Nickname and avatar start shown, and both per-side hide flags start off.
     */
    var showNickname: Boolean = true
    var showAvatar: Boolean = true
    var hideReceiverAvatar: Boolean = false
    var hideSenderAvatar: Boolean = false
    var showType: ChatUIKitMessageListLayout.ShowType = ChatUIKitMessageListLayout.ShowType.NORMAL
}
