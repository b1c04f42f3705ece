/*
 * Retell timing read through fastjson, not Gson. Each JSONField name maps a snake_case key.
 */
package com.tellatec.talnonor.practice.data.model

import com.alibaba.fastjson.annotation.JSONField

class RetellCountDownInfo {
    /**
     * The is_retell key lands in retall, an Int that defaults to zero.
     */
    @JSONField(name = "is_retell")
    var retall: Int = 0

    @JSONField(name = "retell_countdown")
    var retellCountdown: Int = 0

    @JSONField(name = "remind_countdown")
    var remindCountdown: Int = 0

    @JSONField(name = "change_countdown")
    var changeCountdown: Int = 0
}
