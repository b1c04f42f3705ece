package com.tellatec.videobusiness.xdanmu

import android.content.Context
import android.view.View

/**
 * The danmaku list's cache of card views for reuse; AiuDanmuView shrinks it by half when fewer
 * than half of the cached views are on screen.
 */
class AiuDanmuAdapter(val context: Context) {
    private val cache = mutableListOf<View>()

    fun count(): Int = cache.size

    fun shrink() {
        repeat(cache.size / 2) { cache.removeAt(cache.lastIndex) }
    }
}
