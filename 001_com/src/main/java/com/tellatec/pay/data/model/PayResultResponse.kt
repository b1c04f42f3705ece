package com.tellatec.pay.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * A paid order's outcome: the growth value or level upgrade that the cashier shows in a popup.
 */
class PayResultResponse : BaseModel<PayResultResponse>() {
    var alertInfo: AlertInfo? = null

    class AlertInfo {
        var isUpgrade: Int = 0
        var upgradeIcon: String = ""
        var growthValueHtml: String = ""
        var growthValue: String? = null
        var countDown: Int = 0
    }
}
