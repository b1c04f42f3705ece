/*
 * Waits the given seconds, then shows a stimulate view built from the bean's silent-remind avatar,
 * text and audio.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.live.bean.parse.GroupPkLaunchParseBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延时显示激励视图
 *
 * @param delaySeconds 延时秒数
 * @param bean 视图数据
 */
internal suspend fun PkGroupingViewModel.scheduleStimulateViewAfterDelay(
    delaySeconds: Int,
    bean: GroupPkLaunchParseBean
) {
    // Seconds are converted to Long milliseconds, so 5 gives 5000.
    delay(delaySeconds * 1000L)
    stimulateLiveData.value = PkGroupingViewModel.StimulateViewData(
        bean.silentRemindTeacherAvatar,
        bean.silentRemindTxt,
        bean.silentRemindAudio
    )
    // Launched separately so this call returns at once; the view is cleared about three seconds
    // later.
    viewModelScope.launch {
        cancelScheduleStimulateView()
    }
}
