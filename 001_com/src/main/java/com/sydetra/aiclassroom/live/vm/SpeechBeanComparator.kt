/*
 * Tells distinctUntilChanged that two speech pairs match when their VideoSpeechBean is equal,
 * ignoring the flag. So (b, true) followed by (b, false) drops the second pair.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean

/**
 * 发言 Flow distinctUntilChanged：仅比较 Pair 中的 VideoSpeechBean。
 */
internal object SpeechBeanComparator : (Pair<VideoSpeechBean, Boolean>, Pair<VideoSpeechBean, Boolean>) -> Boolean {

    override fun invoke(
        old: Pair<VideoSpeechBean, Boolean>,
        new: Pair<VideoSpeechBean, Boolean>,
    ): Boolean = old.first == new.first
}
