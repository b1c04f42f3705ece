/*
 * Temporary COS secret ID, key and session token, with a start time and an expiry time.
 */
package com.tellatec.fileupload.data.model

data class TempAuth(
    /** 过期时间 */
    var expired_time: Long = 0,
    /** 开始时间 */
    var start_time: Long = 0,
    /** 临时密钥ID */
    var tmp_secret_id: String = "",
    /** 临时密钥 */
    var tmp_secret_key: String = "",
    /** 令牌 */
    var token: String = "",

    )
