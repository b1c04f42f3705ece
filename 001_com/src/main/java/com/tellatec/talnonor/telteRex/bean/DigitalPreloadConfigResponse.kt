/*
 * Mutable holder for a digital human's preload settings; every field starts at zero or empty.
 */
package com.tellatec.talnonor.telteRex.bean

class DigitalPreloadConfigResponse {
    var app_id = 0L
    var token = ""
    var user_id = ""
    var digital_human_id = ""
}
