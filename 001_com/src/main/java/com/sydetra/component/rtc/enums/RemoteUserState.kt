/*
 * Source-only annotation that lists remote stream playback states as Ints 0 to 3, starting from
 * INIT.
 */
package com.sydetra.component.rtc.enums

@Retention(AnnotationRetention.SOURCE)
annotation class RemoteUserState {
    companion object {
        const val INIT = 0
        const val PLAYING = 1 // 远端用户视频流/音频流正在播放 (成功回调)
        const val LOADING = 2 // 远端用户视频流/音频流加载中
        const val FAILED = 3 // 远端用户视频流/音频流播放失败
    }
}
