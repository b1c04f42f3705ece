/*
 * Mutable request body; config_id defaults to 1, every other field to zero or empty.
 */
package com.tellatec.talnonor.telteRex.bean

class AddDigitalRequestBean {
    var ai_courseware_id = 0
    var page_no = 0
    var resource_owner_id = 0
    var resource_owner_type = 0
    var type = 0
    var config_id = 1
    var courseware_component_id = ""
}
