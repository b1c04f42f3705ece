/*
 * Event request keyed by interact id and event type, with an optional payload that is null by
 * default.
 */
package com.sydetra.busi.digital.bean

class DigitalEventRequest(
    var interact_id: Long,
    var event_type: Int
) {
    var payload: DigitalEventPayload? = null
}
