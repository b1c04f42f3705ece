/*
 * Callbacks for the app moving to the foreground (onFront) or the background (onBack).
 */
package com.tellatec.advertisingbusiness

/**
 *  <p>Desc: App可见性监听</p>
 */
interface AppVisibilityListener {
    fun onFront()
    fun onBack()
}
