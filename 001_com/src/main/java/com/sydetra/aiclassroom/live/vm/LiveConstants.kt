package com.sydetra.aiclassroom.live.vm

/**
 * How the room shows a video speech: in the live view, or full screen once the student's raw-data
 * speech has run for two seconds.
 */
object LiveConstants {
    const val SHOW_TYPE_LIVE_VIEW = "live_view"
    const val SHOW_TYPE_FULL_SCREEN = "full_screen"
}
