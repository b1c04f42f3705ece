/*
 * One preload entry: app, user and digital human ids, plus optional vendor extension data, null
 * when absent.
 */
package com.tellatec.talnonor.telteRex.bean

import com.sydetra.busi.digital.bean.DigitalPreloadExtendBean as ExtendVendorBean

class DigitalPreloadItem {
    var app_id: String = ""
    var extend_vendor: ExtendVendorBean? = null
    var user_id: String = ""
    var digital_human_id: String = ""
}
