/*
 * Wraps a mutable list of SeatInfo entries, which starts empty by default.
 */
package com.tellatec.livenew.classroom.bean.parse

import com.tellatec.livenew.classroom.bean.SeatInfo

data class SeatParseBean(var seat_lists: MutableList<SeatInfo> = mutableListOf())
