/*
 * Holds a reply's numeric code, message text and string data payload.
 */
package com.sydetra.aiclassroom.web.bean

data class WebNetBean(
    val code: Int = 0,//返回码
    var msg: String = "",//提示消息
    var data: String = ""

)
