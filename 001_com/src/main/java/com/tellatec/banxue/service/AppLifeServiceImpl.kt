/*
 * Registers an IAppLifeService implementation under an ARouter path that returns whatever activity
 * CurrentActivityTracker reports as current.
 */
package com.tellatec.banxue.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.banxue.CurrentActivityTracker
import com.tellatec.serviceinterface.interfacc.IAppLifeService

@Route(path = "/root/lifeService")
class AppLifeServiceImpl : IAppLifeService {
    /**
     * Nothing needs setting up here.
     */
    override fun init(context: Context?) {}
    override fun getActivity(): Activity? {
        // May return null when the tracker holds no activity.
        return CurrentActivityTracker.getCurrentActivity()
    }
}
