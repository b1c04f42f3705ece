package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.AddDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.DigitalResponseBean
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import com.tellatec.talnonor.telteRex.util.TelteRexDigitalRetryHelper

internal suspend fun getDigitalInstanceWithRetry(request: AddDigitalRequestBean): DigitalResponseBean {
    val response = TelteRexRepo.getDigitalInstance(request)
    // requireValue gets this message for the empty case, so callers always receive a non-null
    // DigitalResponseBean.
    return TelteRexDigitalRetryHelper.requireValue(response, "getDigitalInstance empty response")
}
