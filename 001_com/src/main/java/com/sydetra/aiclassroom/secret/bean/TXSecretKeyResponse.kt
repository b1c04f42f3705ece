/*
 * Mutable holder for a timestamp and a signature string, both with defaults.
 */
package com.sydetra.aiclassroom.secret.bean

class TXSecretKeyResponse {
    var timestamp:Long = 0
    var signature:String = ""
}
