/*
 * Mutable holder whose string fields default to empty and expiry to zero.
 */
package com.tellatec.data.model

data class TXSecretKeyBean(
    var secret_id: String = "",
    var secret_key: String = "",
    var token: String = "",
    var expired_at: Long = 0L,
    var app_id: String = ""
)
