package com.sydetra.aiclassroom.live.bean.parse

/**
 * voice_reading tencent_cloud_auth 解析
 */
data class TencentCloudAuth(
    var app_id: String,
    var token: String,
    var tmp_secret_id: String,
    var tmp_secret_key: String
)
