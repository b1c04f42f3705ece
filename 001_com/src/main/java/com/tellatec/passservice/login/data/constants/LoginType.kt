/*
 * Holds a single fixed string value, exposed as LoginType.type.
 */
package com.tellatec.passservice.login.data.constants

object LoginType {
    val type = "2"
}
