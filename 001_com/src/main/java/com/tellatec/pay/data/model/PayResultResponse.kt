package com.tellatec.pay.data.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel

/**
 * A paid order's outcome: the growth value or level upgrade that the cashier shows in a popup.
 */
class PayResultResponse : BaseModel<PayResultResponse>() {
    var alertInfo: AlertInfo? = null

    class AlertInfo {
        // Kotlin names this setter setUpgrade, so fastjson would look for "upgrade".
        @set:JSONField(name = "isUpgrade")
        var isUpgrade: Int = 0
        var upgradeIcon: String = ""
        var growthValueHtml: String = ""
        var growthValue: String? = null
        var countDown: Int = 0
    }
}
