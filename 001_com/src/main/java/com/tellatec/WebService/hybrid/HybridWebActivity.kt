package com.tellatec.webservice.hybrid

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.webservice.hybrid.panel.ComFlow

/**
 * Route target whose behaviour comes from CommonWebActivity. It is opened with "url" and "title"
 * extras.
 */
@Route(path = "/web/hybrid")
class HybridWebActivity: CommonWebActivity() {
    /** A tap on the right title button calls the page back through its bridge (event 1048661). */
    fun setRightTvParam(comFlow: ComFlow?, callbackId: String, callbackFunction: String) {
        mHeaderView?.rightTitleView?.setOnClickListener { comFlow?.onJsCallback(callbackFunction, callbackId, "") }
    }
}
