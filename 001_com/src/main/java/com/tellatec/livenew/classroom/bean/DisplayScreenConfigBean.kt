/*
 * Display screen settings read by Gson. A missing key keeps the "" default, while an explicit JSON
 * null stores null.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class DisplayScreenConfigBean {
    @SerializedName("projection_screen_type")
    var projectionScreenType: String? = ""

    @SerializedName("is_open_split_screen")
    var isOpenSplitScreen: String? = ""
}
