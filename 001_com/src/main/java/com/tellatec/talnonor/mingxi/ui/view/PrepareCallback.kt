/*
 * Declares a one-method callback, onPrepare, for a preparation signal.
 */
package com.tellatec.talnonor.mingxi.ui.view

interface PrepareCallback {
    fun onPrepare()
}
