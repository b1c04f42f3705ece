/*
 * Mutable request fields; ai_courseware_id starts at 1, while the other ids start at 0 or empty.
 */
package com.tellatec.talnonor.telteRex.bean

class DelDigitalRequestBean {
    var interaction_id = 0
    var resource_owner_id = 0
    var resource_owner_type = 0
    var ai_courseware_id = 1
    var instance_id = ""
}
