package com.tellatec.talnonor.telteRex.viewmodel

import app.digital.manager.DigitalBusinessManager

/**
 * ZH: 停止 2D 数字人播放。
 * EN: Stop 2D digital human playback.
 */
internal suspend fun TelteRexDigitalCoordinator.startDigitalSession() {
    // Stops playback on the session returned by getBusiness(); no coordinator state changes
    // here.
    DigitalBusinessManager.getBusiness().stopDigital2()
}
