/*
 * Mutable record pairing a courseware component id with a digital human id; fields default to 0 or
 * empty.
 */
package com.tellatec.talnonor.telteRex.bean

class CoursewareDigitalHumanComponent {
    var component_type: Int = 0
    var courseware_component_id: String = ""
    var digital_human_id: String = ""
}
