/*
 * Holds the app id, temporary secret pair, token and validity times returned by getSOECredentials.
 */
package com.tellatec.talnonor.courseware.model

class SOECredentialsData(
    var app_id: Int = 0,
    var tmp_secret_id: String = "",
    var tmp_secret_key: String = "",
    var token: String = "",
    var expired_time: Long = 0,
    var start_time: Long = 0
)
