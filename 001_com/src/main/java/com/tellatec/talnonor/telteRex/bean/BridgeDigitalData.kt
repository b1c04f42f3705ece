/*
 * Data class for page_no, courseware_component_id and type, defaulting to zero or empty.
 */
package com.tellatec.talnonor.telteRex.bean

data class BridgeDigitalData(
        var page_no: Int = 0,
        var courseware_component_id: String = "",
        var type: Int = 0
)
