/*
 * Holds a warning's local id, show flag and optional WarningContent, and is carried by
 * WarningException.
 */
package com.tellatec.archservice.data.ov

class WarningData {
    var localWarningId: Long = 0
    var showWarning:Boolean = false
    var warningContent: WarningContent? = null
}
