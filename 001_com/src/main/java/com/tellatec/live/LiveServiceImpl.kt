/*
 * Registers an ILiveService with ARouter that opens a live room. It first resets
 * BJYNorreVanViewManager for the room id, then asks LiveClient to enter the room and passes the
 * result code and message to the caller's listener.
 */
package com.tellatec.live

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.FeatureFlags
import com.tellatec.serviceinterface.interfacc.ILiveService
import app.core.AppHolder
import app.core.Logger
import app.core.ToastUtils2

@Route(path = "/live/live_service")
class LiveServiceImpl : ILiveService {
    /**
     * Initialization does nothing here.
     */
    override fun init(context: Context?) {}

    override fun openLiveRoom(context: Context?, params: JSONObject, listener: (type: Int, className: String) -> Unit) {
        // A roomId that is missing or not a String resets with an empty id.
        resetNorreVan(params["roomId"] as? String ?: "")
        LiveClient.getInstance().enterRoom(context, params) { code, msg ->
            Logger.d("LiveClient", "enterBjyLiveRoom. Result: code=$code, msg=$msg")
            listener(code, msg)
            // A negative code counts as failure; the toast appears only in debug builds and only
            // after the listener has run.
            if (code < 0 && FeatureFlags.isDebug()) {
                ToastUtils2.show(AppHolder.getInstance().app,msg)
            }
        }
    }

    fun resetNorreVan(roomId: String) {
        BJYNorreVanViewManager.reset(roomId)
    }
}
