/*
 * Mutable holder of app, digital human, user and token values, empty by default.
 */
package com.sydetra.component.digital.bean

import androidx.annotation.Keep

@Keep
class DigitalConfigResourceBean {
    var appId: Long = 0L
    var digitalHumanId: String = ""
    var userId: String = ""
    var token: String = ""
}
