package com.sydetra.aiclassroom.live.ui.view

/**
 * File-private, so these two states are usable only in this file.
 */
private enum class ControlLayerState {
    SHOW,
    HIDDEN,
}
