/*
 * Vendor and render mode default to 1, and the human list may be null.
 */
package com.sydetra.busi.digital.bean

class DigitalPreloadResponse {
    var vendor: Int = 1
    var render_mode = 1
    var digital_human_list: List<DigitalPreloadItem>? = null
}
