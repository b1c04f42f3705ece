/*
 * Holds a renewed token, an empty string until parsing sets it.
 */
package com.sydetra.aiclassroom.live.bean

class RenewTokenResponse {
    var token: String = ""
}
