/*
 * Fetches the page order for aiCoursewareId, sorts it ascending with PageSortComparator, then
 * stores the list in pageSortItems before publishing it through _telteRexPageSortData. If the
 * fetch throws, neither is updated.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.repo.TelteRexEngineRepo

internal class PageSortLoader(
    private val aiCoursewareId: Int,
    private val viewModel: TelteRexCoursewareViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val list = TelteRexEngineRepo.getTelteRexPageSort(aiCoursewareId)
            .sortedWith(PageSortComparator())
        viewModel.pageSortItems = list
        viewModel._telteRexPageSortData.setValue(list)
    }
}
