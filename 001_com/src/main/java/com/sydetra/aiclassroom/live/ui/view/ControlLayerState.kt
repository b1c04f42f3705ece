package com.sydetra.aiclassroom.live.ui.view

/**
 * Whether the player's control layers are shown (VideoPlayerLayout).
 */
enum class ControlLayerState {
    SHOW,
    HIDDEN,
}
