package com.tellatec.report.data.model

/**
 * The answer to an uploaded network-error log.
 */
data class NetErrorUploadRepoBean(
    var code: Int = 0,
    var msg: String? = null
)
