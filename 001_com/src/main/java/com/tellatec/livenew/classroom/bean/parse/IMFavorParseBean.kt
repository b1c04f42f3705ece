/*
 * Names the single message that was liked by its message id.
 */
package com.tellatec.livenew.classroom.bean.parse

data class IMFavorParseBean(
    var message_id:String //被点赞消息id
)
