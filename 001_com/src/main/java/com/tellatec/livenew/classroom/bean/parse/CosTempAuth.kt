package com.tellatec.livenew.classroom.bean.parse

/**
 * COS临时密钥信息
 */
class CosTempAuth {
    /**
     * Both times stay 0 until assigned, so 0 means not set.
     */
    var expired_time: Long = 0//STS 密钥过期时间
    var start_time: Long = 0//STS 密钥生效时间
    var token: String = ""//STS 密钥的 Token
    var tmp_secret_id: String = ""//STS 密钥的 SecretId
    var tmp_secret_key: String = ""//STS 密钥的 SecretKey
}
