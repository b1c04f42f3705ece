/*
 * Endpoint and credential set passed to ReportService.init; token may be null.
 */
package com.tellatec.log

data class ReportConfig(
    val endpoint: String,
    val secretId: String,
    val secretKey: String,
    val token: String?
)
