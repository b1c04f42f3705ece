/*
 * Keeps the activity's pager in step with the view model's current page index.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.viewmodel.TelteRexCoursewareViewModel

/**
 * 观察 ViewPager 页面切换事件
 * 当当前页面索引变化时更新 ViewPager 显示
 */
internal suspend fun TelteRexCoursewareActivity.collectPageIndex() {
    // mViewModel must be a TelteRexCoursewareViewModel, or this cast throws ClassCastException.
    val viewModel = mViewModel as TelteRexCoursewareViewModel
    // Suspends the caller until the flow completes or the coroutine is cancelled.
    viewModel.currentPageIndex.collect(PageIndexCollector(this))
}
