/*
 * Mutable data class holding a token string and two Long values.
 */
package com.sydetra.aiclassroom.bean

data class TokenResponseBean(
    var token: String,
    var current_timestamp: Long,
    var expire_second: Long
)
