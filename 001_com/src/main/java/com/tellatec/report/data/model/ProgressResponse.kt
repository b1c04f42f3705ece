package com.tellatec.report.data.model

/**
 * The report servers' answer to a progress report: code 200 when the batch is stored.
 */
data class ProgressResponse(
    var code: Int = 0,
    var msg: String? = null
)
