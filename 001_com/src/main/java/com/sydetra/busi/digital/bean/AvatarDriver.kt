/*
 * Holds an avatar driver's session id and wss_address, both nullable.
 */
package com.sydetra.busi.digital.bean

class AvatarDriver {
    var driver_session_id: String? = null
    var wss_address: String? = null
}
