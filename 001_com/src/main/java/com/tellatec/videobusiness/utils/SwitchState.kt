/*
 * Holds one process-wide on/off flag, false until set.
 */
package com.tellatec.videobusiness.utils

object SwitchState {
    var enabled: Boolean = false
}
