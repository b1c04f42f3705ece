/*
 * Restricts annotated ints to ON or OFF at lint time. SOURCE retention keeps the annotation out of
 * compiled classes.
 */
package com.tellatec.livenew.classroom.bean

import androidx.annotation.IntDef

/**
 * desc: 音、视频流的状态类型
 */
@IntDef(MediaState.ON, MediaState.OFF)
@Retention(AnnotationRetention.SOURCE)
internal annotation class MediaState{
    companion object {
        const val ON = 1
        const val OFF = 2
    }
}
