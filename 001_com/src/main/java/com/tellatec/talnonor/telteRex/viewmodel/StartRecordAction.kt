/*
 * Tells the backend that audio recording has started and stores the returned record task id in the
 * view model's recordTaskIdRef. It then logs that id locally and through reportDigitalApiLog.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import com.tellatec.talnonor.telteRex.bean.AudioBeginRequestBean
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

class StartRecordAction(
    private val recordRequest: AudioBeginRequestBean,
    private val viewModel: TelteRexCoursewareViewModel,
) {
    suspend operator fun invoke() {
        val beginInteractionAudioResponseBean =
            TelteRexRepo.beginInteractionAudio(recordRequest)

        // A null response stores null, which replaces any id left from an earlier recording; both
        // logs then print null.
        viewModel.recordTaskIdRef.set(beginInteractionAudioResponseBean?.record_task_id)

        Logger.d(
            "telteRex",
            "开始录音上报成功 recordTaskId=${beginInteractionAudioResponseBean?.record_task_id}"
        )
        viewModel.reportDigitalApiLog(
            "info",
            "开始录音上报成功 recordTaskId=${beginInteractionAudioResponseBean?.record_task_id}",
            recordRequest
        )
    }
}
