/*
 * Server response envelope; wrapResponse treats code 200 as success and reads msg.
 */
package com.sydetra.core.net

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
