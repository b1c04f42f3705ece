/*
 * Exposes the red dot manager as a routed service, launching loads and read reports on GlobalScope
 * so callers return at once. The other methods do nothing.
 */
package com.tellatec.reddot

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.serviceinterface.interfacc.IRedDotService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/reddot/reddot_service")
class RedDotServiceImpl : IRedDotService {
    override fun init(context: Context?) {
    }

    override fun resetRedDot() {
    }

    override fun reportReadRedDot(id: String, fromH5: Boolean) {
        GlobalScope.launch {
            RedDotManager.reportRedDot(fromH5, id)
        }
    }

    override fun requestRedDot() {
        GlobalScope.launch {
            // Using with brings RedDotManager into scope so its CoroutineScope extension runs in
            // the launched coroutine.
            with(RedDotManager) { getRedDotInfo() }
        }
    }

    override fun clearRedDot() {
    }
}
