package com.tellatec.reddotinterface.model

/**
 * One red dot. A user dot (isUser, set locally) is marked read by its badgeId and may hold child
 * dots that point back to it by superId.
 */
class RedDotBean {
    var id: String? = null
    var superId: String? = null
    var badgeId: String = ""
    var isUser: Boolean = false
    var children: MutableList<RedDotBean>? = null
}
