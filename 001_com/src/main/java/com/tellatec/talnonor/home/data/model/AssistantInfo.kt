/*
 * Data holder for an assistant's id, name, avatar, QR code and route URL, parsed by fastjson.
 */
package com.tellatec.talnonor.home.data.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Annotating the field, getter and setter keeps fastjson on the key is_add_assistant.
 */
data class AssistantInfo(
    var staff_id: Int = 0,
    var assistant_avatar: String = "",
    var assistant_id: Int = 0,
    var assistant_name: String = "",
    var assistant_qrcode: String = "",
    @field:JSONField(name = "is_add_assistant")
    @get:JSONField(name = "is_add_assistant")
    @set:JSONField(name = "is_add_assistant")
    var is_add_assistant: Int = 1,
    var route_url: String = ""
)
