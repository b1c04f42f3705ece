/*
 * Pairs an event id with a payload string; both must be given.
 */
package com.tellatec.livenew.classroom.bean.parse

data class RtmMessageBean(
    var eventId: String,
    var payload: String
)
