/*
 * Callback contract that delivers one integer position each time it changes.
 */
package com.tellatec.videobusiness.ui

interface PositionListener {
    fun onPositionChanged(position: Int)
}
