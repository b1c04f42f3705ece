package com.tellatec.pay.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * An order created for payment: its id and the pay string the chosen channel's SDK takes.
 */
class OrderPayResponse : BaseModel<OrderPayResponse>() {
    var id: Long = 0
    var content: String? = null
}
