package com.tellatec.reddotinterface.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * The red dots of `home/badges` (common) and `users/userBadges` (the user's), as RedDotManager
 * keeps them and posts them with event 1048583.
 */
class RedDotInfoResponse : BaseModel<RedDotInfoResponse>() {
    var list: MutableList<RedDotBean> = mutableListOf()
}
