/*
 * Reads the view model's currentCourseDetail afresh on every call, so callers get its present
 * value, possibly null.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean

internal class CurrentCourseDetailProvider(
    private val viewModel: TelteRexCoursewareViewModel
) : () -> CoursewareParamsBean? {
    override fun invoke(): CoursewareParamsBean? {
        return viewModel.currentCourseDetail
    }
}
