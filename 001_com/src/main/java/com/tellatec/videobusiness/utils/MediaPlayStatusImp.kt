/*
 * No-op IMediaPlayStatus base, so callers override only the callbacks they need.
 */
package com.tellatec.videobusiness.utils

abstract class MediaPlayStatusImp : IMediaPlayStatus {
    override fun complete() {

    }

    override fun pause() {

    }

    override fun start() {

    }
}
