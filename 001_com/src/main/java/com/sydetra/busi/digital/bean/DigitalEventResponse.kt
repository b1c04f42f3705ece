/*
 * Response holding an event type (default zero) and nullable event data.
 */
package com.sydetra.busi.digital.bean

class DigitalEventResponse {
    var event_type: Int = 0

    var event_data: DigitalEventData? = null
}
