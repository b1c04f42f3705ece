/*
 * Moves the pager to each newly emitted page index and records the page being left and the target
 * page on the activity.
 */
package com.tellatec.talnonor.telteRex.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 页面索引收集器：当 ViewModel 的页面索引更新时，同步 ViewPager 当前页面
 */
class PageIndexCollector(private val activity: TelteRexCoursewareActivity) : FlowCollector<Int> {
    // 当有新的页面索引到来时，更新逻辑索引并设置 ViewPager 切换页面
    override suspend fun emit(value: Int) {
        handlePageIndex(value)
    }

    private suspend fun handlePageIndex(index: Int) {
        // A repeated index changes nothing, so the pending fields set by the last real switch are
        // kept.
        if (index == activity.currentLogicalPageIndex) {
            return
        }
        // Example: current page 2, new index 5 gives pending reload 2, pending target 5 and
        // current 5, then the pager jumps to 5.
        activity.pendingReloadPageIndex = activity.currentLogicalPageIndex
        activity.pendingTargetPageIndex = index
        activity.currentLogicalPageIndex = index
        activity.binding.coursewarePager.setCurrentItem(index, false) // 不带过渡动画的页面切换
    }
}
