/*
 * Returns the view model's single CoursewareDigitalHumanComponent for a page number by delegating
 * to singleDigitalComponentForPage. The result may be null.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CoursewareDigitalHumanComponent

internal class SingleComponentProvider(
    private val viewModel: TelteRexCoursewareViewModel
) : (Int) -> CoursewareDigitalHumanComponent? {
    override fun invoke(currentPage: Int): CoursewareDigitalHumanComponent? {
        return viewModel.singleDigitalComponentForPage(currentPage)
    }
}
