package push

import android.content.Context
import app.core.Logger
import cn.jpush.android.api.JPushMessage

/**
 * Keeps what the push service last reported about this device's tags: PushMessageReceiver hands
 * it the results of tag operations and of tag checks. A failed operation leaves the tags as
 * they were.
 */
class PushTagHandler private constructor() {

    /** The device's tags after the last successful tag operation. */
    var tags: Set<String> = emptySet()
        private set

    /** Checked tags and whether each is bound to this device. */
    val checkedTags = mutableMapOf<String, Boolean>()

    fun handleTagResult(context: Context?, message: JPushMessage?) {
        message ?: return
        if (message.errorCode != 0) {
            Logger.e("PushTagHandler", "tag operation failed: ${message.errorCode}")
            return
        }
        tags = message.tags?.toSet() ?: emptySet()
    }

    fun handleCheckTagResult(context: Context?, message: JPushMessage?) {
        message ?: return
        val tag = message.checkTag ?: return
        if (message.errorCode != 0) {
            Logger.e("PushTagHandler", "tag check failed: ${message.errorCode}")
            return
        }
        checkedTags[tag] = message.tagCheckStateResult
    }

    companion object {
        private val instance = PushTagHandler()

        @JvmStatic
        fun getInstance(): PushTagHandler = instance
    }
}
