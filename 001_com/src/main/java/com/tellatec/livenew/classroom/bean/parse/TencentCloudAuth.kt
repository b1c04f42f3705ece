/*
 * Carries an app id, a token, and a temporary secret id and key.
 */
package com.tellatec.livenew.classroom.bean.parse

data class TencentCloudAuth(
    var app_id: String,
    var token: String,
    var tmp_secret_id: String,
    var tmp_secret_key: String,
)
