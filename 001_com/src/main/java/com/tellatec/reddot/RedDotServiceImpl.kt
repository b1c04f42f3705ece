package com.tellatec.reddot

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.serviceinterface.interfacc.IRedDotService

/**
 * ARouter resolves this implementation by this path.
 */
@Route(path = "/reddot/reddot_service")
class RedDotServiceImpl : IRedDotService {
    override fun init(context: Context?) {
    }

    override fun resetRedDot() {
    }

    override fun reportReadRedDot(id: String, fromH5: Boolean) {
    }

    override fun clearRedDot() {
    }
}
