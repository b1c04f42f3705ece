/*
 * Nested interaction data: an id plus RTC parameters read from rtc_param.
 */
package com.tellatec.talnonor.mimemex.data.model

import com.alibaba.fastjson.annotation.JSONField

class MimeMexInteractionInfoBean {
    @JSONField(name = "interact_id")
    var interactId = 0
    @JSONField(name = "rtc_param")
    var rtcBean = RTCBean()
}
