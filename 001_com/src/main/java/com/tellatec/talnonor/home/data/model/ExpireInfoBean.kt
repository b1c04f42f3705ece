package com.tellatec.talnonor.home.data.model

import java.io.Serializable

/**
 * 到期提醒
 */
data class ExpireInfoBean(
    var title: String = "",
    var content: String = "",
    var button: String = ""
) : Serializable
