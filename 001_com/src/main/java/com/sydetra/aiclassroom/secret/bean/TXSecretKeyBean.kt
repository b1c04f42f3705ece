/*
 * Mutable holder of credential fields, where topic and endpoint may be null and expired_at
 * defaults to 0.
 */
package com.sydetra.aiclassroom.secret.bean

data class TXSecretKeyBean(
    var app_id: String = "",
    var secret_id: String = "",
    var secret_key: String = "",
    var token: String = "",
    var topic: String? = "",
    var endpoint: String? = "",
    var expired_at: Long = 0
)
