/*
 * Message states: created, in progress, and the two outcomes success and failure.
 */
package com.sydetra.component.im.api

enum class ImMessageStatus {
    CREATE, INPROGRESS, SUCCESS, FAIL
}
