package com.tellatec.videobusiness.utils

/**
 * 扩展默认选项
 */
abstract class PlayListenerAdapter : PlaybackControl {

    override fun start() {
        //no op
    }

    override fun pause() {
        //no op
    }

    /**
     * Subclasses only have to handle completion. start and pause do nothing by default.
     */
    abstract override fun complete()
}
