/*
 * Player licence settings; the manager skips player setup when `licenceUrl` or `licenceKey` is
 * empty.
 */
package com.sydetra.aiclassroom.manager

object ClassroomPlayerOption {
    /**
     * 是否开启playerDns
     */
    var isOpenPlayerDns = false

    /**
     * 播放器链接
     */
    var licenceUrl = ""

    /**
     * 播放器key
     */
    var licenceKey = ""

    /**
     * 播放器备用链接
     */
    var licenceUrlBackup: List<String> = ArrayList()
}
