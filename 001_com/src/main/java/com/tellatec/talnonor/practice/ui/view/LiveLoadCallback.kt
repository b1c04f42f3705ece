/*
 * Receives retry and success notifications from the room loading overlay.
 */
package com.tellatec.talnonor.practice.ui.view

interface LiveLoadCallback {
    //重新加载
    fun onRetry()

    //进入成功
    fun onSuccess()
}
