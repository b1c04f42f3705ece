// Stand-in for the OpenInstall SDK's wake-up callback.
package com.fm.openinstall.listener

import com.fm.openinstall.model.AppData

abstract class AppWakeUpAdapter {
    abstract fun onWakeUp(appData: AppData)
}
