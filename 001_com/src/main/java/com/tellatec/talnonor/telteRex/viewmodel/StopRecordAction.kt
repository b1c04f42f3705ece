/*
 * Tells the backend that audio recording has ended and logs the response, together with the
 * request, through reportDigitalApiLog.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.AudioEndRequestBean
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

class StopRecordAction(
    private val endRecordRequest: AudioEndRequestBean,
    private val viewModel: TelteRexCoursewareViewModel,
) {
    suspend operator fun invoke() {
        val interactionResp = TelteRexRepo.endInteractionAudio(endRecordRequest)
        // Runs only if endInteractionAudio returns without throwing; the response is written in
        // its string form.
        viewModel.reportDigitalApiLog(
            "info",
            "停止录音上报成功 结果=$interactionResp",
            endRecordRequest
        )
    }
}
