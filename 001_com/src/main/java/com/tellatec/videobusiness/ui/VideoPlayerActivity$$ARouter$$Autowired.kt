/*
 * Copies launch extras into a VideoPlayerActivity when the router injects it: url from the extras
 * bundle, isLive and requireLogin from int extras.
 */
package com.tellatec.videobusiness.ui

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.Router

public class `VideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val mDs = target as VideoPlayerActivity
        var bundle: Bundle? = mDs.intent.extras
        mDs.url = if (bundle == null) {
            mDs.url
        } else {
            bundle.getString("url", mDs.url)
        }
        // Each read falls back to the field's current value, so a missing extra leaves the initial
        // "" or 0 in place.
        mDs.isLive = mDs.intent.getIntExtra("isLive", mDs.isLive)
        mDs.requireLogin = mDs.intent.getIntExtra("requireLogin", mDs.requireLogin)
    }
}
