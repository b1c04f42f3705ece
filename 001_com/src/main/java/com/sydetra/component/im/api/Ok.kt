package com.sydetra.component.im.api

/**
 * 成功，带结果
 */
data class Ok<Success>(val value: Success) : Result<Success, Nothing>
