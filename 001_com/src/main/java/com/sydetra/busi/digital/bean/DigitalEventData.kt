/*
 * Event data carrying driver details either as a nested avatar_driver or as flat fields, which
 * toAvatarDriver merges into one result.
 */
package com.sydetra.busi.digital.bean

class DigitalEventData {
    var interact_id: Long = 0
    var wss_address: String? = null
    var driver_session_id: String? = null
    var avatar_driver: AvatarDriver? = null

    /**
     * Returns the nested driver if present. Otherwise it builds one from the flat fields, or
     * returns null when both are null or blank.
     */
    fun toAvatarDriver(): AvatarDriver? {
        val driver = avatar_driver
        if (driver != null) {
            return driver
        }
        // If only one field is set, a driver is still built and the other field is copied as null.
        if (wss_address.isNullOrBlank() && driver_session_id.isNullOrBlank()) {
            return null
        }
        return AvatarDriver().apply {
            wss_address = this@DigitalEventData.wss_address
            driver_session_id = this@DigitalEventData.driver_session_id
        }
    }
}
