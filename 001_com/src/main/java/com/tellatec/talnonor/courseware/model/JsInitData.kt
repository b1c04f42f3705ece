/*
 * Init payload for the Web page. Version defaults to the app's version name, or empty when that
 * name is null.
 */
package com.tellatec.talnonor.courseware.model

import analytics.DeviceInfo
import app.core.AppHolder

data class JsInitData(
    var type: String,
    var data: HomeworkCoursewareInitData,
    var env:String = "Android",
    var version:String = DeviceInfo.helper.getVersionName(AppHolder.getInstance().app.applicationContext).orEmpty()
)
