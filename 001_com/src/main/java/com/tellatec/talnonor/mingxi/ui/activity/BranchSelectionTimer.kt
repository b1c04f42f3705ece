package com.tellatec.talnonor.mingxi.ui.activity

import kotlinx.coroutines.delay

// Counts one second at a time; prompts once at the half mark, then times out.
internal suspend fun MingXiCoursewareActivity.runBranchSelectionTimer(
    duration: Int,
    halfDuration: Int,
) {
    var recorded = 0
    // A duration of 0 or less skips the wait and times out at once.
    while (recorded < duration) {
        delay(1000)
        recorded++
        if (recorded == halfDuration) {
            playAudio("audio/mingxi_over_half_inactive_prompt.mp3")
            report(data = "选择提醒：已过${recorded}秒")
        }
    }
    onBranchSelectionTimeout()
}
