/*
 * Bundles the callbacks a digital-human feature uses: fetching course details, logging events,
 * sending JS calls and looking up components by integer key.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.CoursewareDigitalHumanComponent
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean

data class TelteRexDigitalContext(
    val currentCourseDetailProvider: () -> CoursewareParamsBean?,
    val reportDigitalApiLog: (eventStatus: String, eventDesc: String, ext: Any?) -> Unit,
    val tryEmitCallJsEvent: (CallJSData) -> Unit,
    val emitCallJsEvent: suspend (CallJSData) -> Unit,
    val singleDigitalComponentProvider: (Int) -> CoursewareDigitalHumanComponent?,
)
