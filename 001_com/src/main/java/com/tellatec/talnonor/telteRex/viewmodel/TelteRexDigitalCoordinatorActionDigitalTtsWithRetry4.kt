package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.telteRex.bean.DigitalTTSRequestBean
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

/**
 * Hands the request straight to the repository; anything it throws reaches the caller unchanged.
 */
internal suspend fun actionDigitalTtsWithRetry(request: DigitalTTSRequestBean): IdentifyCodeResponse {
    return TelteRexRepo.actionDigitalTTS(request)
}
