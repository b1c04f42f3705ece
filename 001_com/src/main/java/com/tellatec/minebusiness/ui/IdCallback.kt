/*
 * Declares a callback that receives a single string id.
 */
package com.tellatec.minebusiness.ui

interface IdCallback {
    fun onIdReceived(id: String)
}
