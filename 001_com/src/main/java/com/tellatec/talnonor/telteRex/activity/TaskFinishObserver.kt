/*
 * Collects the view model's task-finish flow into a UiStateCollector bound to this activity.
 */
package com.tellatec.talnonor.telteRex.activity

internal suspend fun TelteRexCoursewareActivity.observeTaskFinish() {
    // Does nothing when mViewModel or the flow is null.
    mViewModel?.taskFinishLiveData?.collect(UiStateCollector(this))
}
