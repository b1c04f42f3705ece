/*
 * Backend-supplied COS bucket, region, file identifiers and optional temporary credentials for an
 * upload.
 */
package com.tellatec.fileupload.data.model

data class CosParamResponseData(
    /** 存储桶名称 */
    var bucket: String = "",
    /** 地域 */
    var region: String = "",
    /** 文件ID */
    var file_id: String = "",
    var key: String = "",
    /** 临时授权认证信息 */
    var temp_auth: TempAuth? = null,
)
