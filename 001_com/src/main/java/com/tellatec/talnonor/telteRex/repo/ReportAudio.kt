/*
 * Forwards an audio report map to TelteRexRepository.reportAudioUpload on Dispatchers.Default and
 * returns its result.
 */
package com.tellatec.talnonor.telteRex.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报audio
 */
suspend fun reportAudio(bean: Map<String, Any>) = withContext(Dispatchers.Default) {
    return@withContext TelteRexRepository.reportAudioUpload(bean)
}
