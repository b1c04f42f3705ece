package com.tellatec.fileupload.data.model

/**
 * Cos对象存储凭证请求模型
 */
data class CosCredentialRequest(
    var type: Int = 1,
)
