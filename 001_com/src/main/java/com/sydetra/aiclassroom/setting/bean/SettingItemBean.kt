/*
 * Represents one user setting whose state is the string "1" or "0", read as a Boolean and toggled
 * in place.
 */
package com.sydetra.aiclassroom.setting.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SettingItemBean {
    var key: String = ""

    @SerializedName("cn_name")
    var cnName: String = ""

    // "1" means enabled, "0" means disabled
    var value: String = "0"

    var isEnable: Boolean
        get() = "1" == value
        set(enable) {
            value = if (enable) "1" else "0"
        }

    /**
     * Values other than "1" or "0" are left unchanged.
     */
    fun switch() {
        if ("1" == value) {
            value = "0"
        } else if ("0" == value) {
            value = "1"
        }
    }
}
