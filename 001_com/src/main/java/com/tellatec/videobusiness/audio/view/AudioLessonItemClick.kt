/*
 * A do-nothing handler for a click on an audio list item at a given position, usable as an
 * (AudioListItemEntity, Int) -> Unit callback.
 */
package com.tellatec.videobusiness.audio.view

import com.tellatec.videobusiness.audio.data.model.AudioListItemEntity

object AudioLessonItemClick : Function2<AudioListItemEntity, Int, Unit> {
    override fun invoke(entity: AudioListItemEntity, i: Int) {
        // 点击不做处理
    }
}
