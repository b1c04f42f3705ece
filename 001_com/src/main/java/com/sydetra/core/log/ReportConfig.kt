/*
 * Configuration holding a report endpoint, its credentials and an optional token.
 */
package com.sydetra.core.log

import androidx.annotation.Keep

@Keep
data class ReportConfig(
    val endpoint: String,
    val secretId: String,
    val secretKey: String,
    val token: String? = ""
)
