/*
 * Mutable TTS request fields; type defaults to 1, the others to zero or empty.
 */
package com.tellatec.talnonor.telteRex.bean

class DigitalTTSRequestBean {
    var page_no: Int = 0
    var instance_id: String = ""
    var courseware_component_id: String = ""
    var interaction_id: Int = 0
    var type: Int = 1
}
