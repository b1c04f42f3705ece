/*
 * Process-wide holder for an app key and auto-login flag that setConfig writes and the getters
 * read.
 */
package com.sydetra.component.im.bean

object ImConfigStore {
    @Volatile
    private var appKey: String? = null

    @Volatile
    private var autoLogin: Boolean = false

    fun setConfig(appKey: String, autoLogin: Boolean) {
        this.appKey = appKey
        this.autoLogin = autoLogin
    }

    /**
     * Null until setConfig has run.
     */
    fun getAppKey(): String? = appKey

    fun getAutoLogin(): Boolean = autoLogin
}
