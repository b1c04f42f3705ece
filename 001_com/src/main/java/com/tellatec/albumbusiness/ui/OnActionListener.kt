/*
 * Callback with no arguments for a single action.
 */
package com.tellatec.albumbusiness.ui

interface OnActionListener {
    fun onAction()
}
