/*
 * Exception for warning responses, carrying the WarningData that NetLaunch.launch dispatches as an
 * event.
 */
package com.tellatec.archservice.data.net

import com.tellatec.archservice.data.ov.WarningData

data class WarningException(var code: Int, val msg: String?, val data: WarningData?) : Exception(msg)
