package com.tellatec.livenew.classroom.bean

import androidx.annotation.IntDef

/**
 * The video's state in VideoStreamMonitorBean: 0 normal, 1 black screen, 2 stutter.
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class VideoUIState
