/*
 * Holds process-wide mutable session and environment values in a singleton, each starting empty or
 * zero until assigned.
 */
package com.tellatec.commonservice

object CommonVariable {
    var token: String = ""
    var userId: String = ""
    var channel: String = ""
    var versionCode: Int = 0

    var statusCode: Int = 0
    var envType: Int = 0
    var deviceId: String = ""
    fun setReserved(reserved: Int) {
        // The given value is not stored.
    }
}
