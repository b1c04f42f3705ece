/*
 * Holds the result of a classroom operation, which carries only a message id.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * 直播间相关操作结果
 */
class ClassroomEventResponse {
    /**
     * 操作id
     */
    @SerializedName("message_id")
    var messageId: String? = null
        /**
         * Gson sets the field directly, so JSON still fills it while Kotlin callers can only read
         * it.
         */
        private set
}
