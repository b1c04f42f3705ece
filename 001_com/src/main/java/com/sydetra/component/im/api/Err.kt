package com.sydetra.component.im.api

/**
 * 有异常
 */
data class Err<Error>(val error: Error) : Result<Nothing, Error>
