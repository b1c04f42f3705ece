/*
 * Holds a temporary secret id, key, token, and start and expiry times.
 */
package com.sydetra.aiclassroom.cos.bean

class CosTempAuth {
    var tmp_secret_id: String = ""
    var tmp_secret_key: String = ""
    var start_time: Long = 0
    var expired_time: Long = 0
    var token: String = ""
}
