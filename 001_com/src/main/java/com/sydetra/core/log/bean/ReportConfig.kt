/*
 * Immutable holder for an endpoint, an id, a key and a nullable token, kept through code shrinking
 * by @Keep.
 */
package com.sydetra.core.log.bean

import androidx.annotation.Keep

@Keep
data class ReportConfig(
    val endpoint: String,
    val secretId: String,
    val secretKey: String,
    val token: String? = "",
)
