package com.tellatec.livenew.im.extensions

import android.content.Context
import android.media.AudioManager

/** Sound through the loudspeaker (before recording, as the chat's recorder view does). */
fun Context.setSpeakerphoneOn() {
    (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.isSpeakerphoneOn = true
}
