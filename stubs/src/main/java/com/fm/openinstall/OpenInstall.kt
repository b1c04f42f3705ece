// Stand-in for the OpenInstall SDK, whose install attribution needs its vendor's servers. A
// wake-up is read from the launching intent's deep link itself: its "channelCode" query
// parameter is the channel and its "bindData" parameter the bind data. There is no install
// attribution here, so getInstall reports an empty AppData.
package com.fm.openinstall

import android.content.Intent
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData

object OpenInstall {
    @JvmStatic
    fun getWakeUp(intent: Intent?, adapter: AppWakeUpAdapter): Boolean {
        val uri = intent?.data ?: return false
        val data = uri.getQueryParameter("bindData") ?: return false
        adapter.onWakeUp(AppData(uri.getQueryParameter("channelCode") ?: "", data))
        return true
    }

    @JvmStatic
    fun getInstall(adapter: AppInstallAdapter) {
        adapter.onInstall(AppData("", ""))
    }
}
