/*
 * Holds a tips string together with a type string; both must be given.
 */
package com.tellatec.livenew.classroom.bean.parse

data class SeatTipBean(
    var tips: String,
    var type: String
)
