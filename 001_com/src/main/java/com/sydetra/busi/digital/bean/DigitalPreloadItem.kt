/*
 * One preload entry with app, human and user ids plus an optional vendor extension.
 */
package com.sydetra.busi.digital.bean

class DigitalPreloadItem {
    var app_id: String = ""
    var digital_human_id: String = ""
    var user_id: String = ""
    var extend_vendor: DigitalPreloadExtendBean? = null
}
