/*
 * Data class whose equals, hashCode and copy cover only business_type. The body fields are
 * excluded.
 */
package com.sydetra.busi.digital.bean

data class DigitalPreloadRequest(var business_type: Int) {
    var business_id: Int = 0
    var business_extend: DigitalBusinessExtend? = null
}
