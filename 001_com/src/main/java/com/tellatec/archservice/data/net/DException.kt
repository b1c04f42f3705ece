/*
 * Exception pairing a numeric error code with its message, produced by NetLaunch's error mapping.
 */
package com.tellatec.archservice.data.net

data class DException(var code: Int, val msg: String?) : Exception(msg)
