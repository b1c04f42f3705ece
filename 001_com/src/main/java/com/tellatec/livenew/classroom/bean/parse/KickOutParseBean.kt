/*
 * Holds one message string, which is empty when none is given.
 */
package com.tellatec.livenew.classroom.bean.parse

data class KickOutParseBean(var message: String = "")
