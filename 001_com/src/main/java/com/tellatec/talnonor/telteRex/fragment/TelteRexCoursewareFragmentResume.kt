/*
 * Launches a coroutine that reports the page count, the current index and the onShow state to the
 * host bridge.
 */
package com.tellatec.talnonor.telteRex.fragment

import com.tellatec.talnonor.telteRex.activity.TelteRexCoursewareActivity
import com.tellatec.talnonor.telteRex.bean.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the `onShow` page state unless the hosting activity asks to delay it.
 */
internal fun TelteRexCoursewareFragment.resetResumeJob(scope: CoroutineScope) {
    val telteRexActivity = activity as? TelteRexCoursewareActivity
    // A host that is not a TelteRexCoursewareActivity casts to null, so the event is still sent.
    if (telteRexActivity?.shouldDelayCoursewarePageOnShow() == true) {
        return
    }
    scope.launch {
        // The page count and index are read when the coroutine runs, not when it is launched.
        val map = mapOf(
            "totalPage" to viewModel.webPageUrls.value.size,
            "pageIndex" to currentPageIndex,
            "pageState" to PageState.onShow.value
        )
        evaluateHostBridgeEvent("pageState", map)
    }
}
