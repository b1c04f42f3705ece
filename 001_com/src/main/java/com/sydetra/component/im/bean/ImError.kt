/*
 * Error value pairing an integer code with an optional message.
 */
package com.sydetra.component.im.bean

data class ImError(
    val code: Int,
    val message: String?
)
