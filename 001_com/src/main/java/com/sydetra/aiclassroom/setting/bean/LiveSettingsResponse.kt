/*
 * Holds the parsed user-settings reply: description lines plus setting items.
 */
package com.sydetra.aiclassroom.setting.bean

import androidx.annotation.Keep

@Keep
class LiveSettingsResponse {
    var desc: List<String>? = null
    var list: List<SettingItemBean>? = null
}
