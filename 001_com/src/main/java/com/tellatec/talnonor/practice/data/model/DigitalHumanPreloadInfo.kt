/*
 * A preload entry read by Gson. Its snake_case JSON keys map to these fields, and token matches by
 * its own name.
 */
package com.tellatec.talnonor.practice.data.model

import com.google.gson.annotations.SerializedName

//预加载信息
class DigitalHumanPreloadInfo {
    @SerializedName("app_id")
    var appId: Long = 0
    @SerializedName("user_id")
    var userId = ""
    var token = ""
    @SerializedName("digital_human_id")
    var digitalHumanId = ""
}
