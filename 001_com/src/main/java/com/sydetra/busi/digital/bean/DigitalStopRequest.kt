/*
 * Identifies the interaction to stop by its Long interact_id.
 */
package com.sydetra.busi.digital.bean

data class DigitalStopRequest(
    var interact_id: Long
)
