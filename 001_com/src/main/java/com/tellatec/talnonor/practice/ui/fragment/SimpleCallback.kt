/*
 * A callback with a single method that takes no arguments and returns nothing.
 */
package com.tellatec.talnonor.practice.ui.fragment

interface SimpleCallback {
    fun onCallback()
}
