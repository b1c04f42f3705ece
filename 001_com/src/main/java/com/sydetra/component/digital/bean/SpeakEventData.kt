/*
 * Speak event with a numeric type, default 0, and a user id, default empty.
 */
package com.sydetra.component.digital.bean

class SpeakEventData {
    var type = 0
    var user_id = ""
}
