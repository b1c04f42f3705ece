/*
 * Singleton that forwards sync-mode and log calls to the xlog Log class, loading two native
 * libraries once on first use and ignoring any load failure.
 */
package com.component

import com.tencent.mars.xlog.Log

/**
 * Desc:logger单例
 */
public object SuperLog {
    /**
     * 是否为同步模式
     */
    fun setSyncMode(isSync: Boolean) {
        Log.b(isSync)
    }

    init {
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog")
        } catch (e: Throwable) {
        }
    }

    fun logInfo(tag: String, content: String) {
        Log.c(tag, content)
    }

    fun logError(tag: String, content: String) {
        Log.e(tag, content)
    }

}
