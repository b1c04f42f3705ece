/*
 * RTC connection parameters, where app_id and channel_id are renamed and token and uid match by
 * name.
 */
package com.tellatec.talnonor.mimemex.data.model

import com.alibaba.fastjson.annotation.JSONField

class RTCBean {
    @JSONField(name = "app_id")
    var appId = ""

    @JSONField(name = "channel_id")
    var channelId = ""
    var token = ""
    var uid = ""
}
