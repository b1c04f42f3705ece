/*
 * Handler running on the looper it is given, branching on each message's arg1.
 */
package com.tellatec.livenew.im.voice

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 用来监听语音音量然后切换图片使用
 */
class MicImageHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.arg1) {
        }
    }
}
