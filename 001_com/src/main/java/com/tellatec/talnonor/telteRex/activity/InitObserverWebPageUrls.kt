/*
 * Collects the page URL lists, which can set up the activity's pager.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel

/**
 * 收集网页 URL 数据流
 * 当有数据时设置 ViewPager
 */
internal suspend fun TelteRexCoursewareActivity.collectWebPageUrls() {
    // mViewModel must be a TelteRexCoursewareViewModel, or this cast throws ClassCastException.
    val viewModel = mViewModel as TelteRexCoursewareViewModel
    // Suspends the caller until the flow completes or the coroutine is cancelled.
    viewModel.webPageUrls.collect(WebPageUrlsCollector(this))
}
