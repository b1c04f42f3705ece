/*
 * Describes a digital human. Strings default to empty, avatar_type and interact_mode to 1,
 * ds_digital_human_id to -1, and the vendor extension and driver to null.
 */
package com.sydetra.busi.digital.bean

class DigitalHumanInfoBean {
    var app_id: String = ""
    var digital_human_id: String = ""
    var avatar_type: Int = 1
    var interact_mode: Int = 1
    var token: String = ""
    var ds_digital_human_id: Int = -1
    var pic_gif: String = ""
    var name: String = ""
    var pic: String = ""
    var extend_vendor: DigitalStartExtendBean? = null
    var avatar_driver: AvatarDriver? = null
}
