/*
 * Plays a local courseware audio file and maps the player's states to EvalState callbacks,
 * suspending until playback ends. play looks up the file with findLocalAudio and launches a
 * collector on the shared FlowAudioPlayer's state flow. It then starts playback and waits on a
 * CompletableDeferred, which the collector completes on Completed or Error. The job field holds
 * the current call's collector, so each new play cancels the previous collector, and stop or
 * release can do the same from outside.
 */
package com.tellatec.talnonor.telteRex.util

import com.tellatec.talnonor.telteRex.repo.TelteRexCoursewareRepo
import com.tellatec.talnonor.telteRex.viewmodel.EvalState
import com.tellatec.talnonor.utils.FlowAudioPlayer
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LocalDigitalBroadcastPlayer(
    private val coursewareRepo: TelteRexCoursewareRepo,
    private val scope: CoroutineScope
) {
    private val audioPlayer = FlowAudioPlayer(scope)
    /**
     * Holds the collector of the play call in progress, or null when idle, and marks which call
     * owns the player.
     */
    private var job: Job? = null

    //本地audio播放器
    suspend fun play(
        fileName: String,
        containerMd5: String,
        businessMd5: String,
        onState: (EvalState) -> Unit,
        onLog: (String) -> Unit
    ) {
        val localFile = findLocalAudio(fileName, containerMd5, businessMd5)
        // When the file is missing, the call reports Evaluating and returns without touching the
        // player.
        if (localFile == null || !localFile.exists()) {
            onLog("localDigitalBroadcast: 未找到指定路径音频文件, raw=$fileName")
            onState(EvalState.Evaluating)
            return
        }

        onLog("localDigitalBroadcast: 使用本地音频播报 ${localFile.absolutePath}")

        // 监听播放状态，播放结束或失败时完成 completion
        val completion = CompletableDeferred<Unit>()
        // Ensures Idle is reported only once per call, even if Playing is emitted again.
        var started = false
        // Cancels the previous call's collector, which ends that call's wait through its
        // invokeOnCompletion handler.
        job?.cancel()
        val collector = scope.launch {
            audioPlayer.state.collectLatest { state ->
                when (state) {
                    is FlowAudioPlayer.PlayerState.Playing -> {
                        if (!started) {
                            started = true
                            onState(EvalState.Idle)
                        }
                    }

                    is FlowAudioPlayer.PlayerState.Completed -> {
                        // Completed maps to Recording and Error maps to Finished, and both end the
                        // wait.
                        onState(EvalState.Recording)
                        if (!completion.isCompleted) completion.complete(Unit)
                    }

                    is FlowAudioPlayer.PlayerState.Error -> {
                        onLog("localDigitalBroadcast: 播放失败 ${state.message}")
                        onState(EvalState.Finished)
                        if (!completion.isCompleted) completion.complete(Unit)
                    }
                    else -> Unit
                }
            }
        }
        // Also ends the wait if the collector is cancelled by stop or by a newer play, so await
        // does not hang.
        collector.invokeOnCompletion { completion.complete(Unit) }
        job = collector

        audioPlayer.playUrl(localFile.absolutePath)
        // The finally block also runs when the caller is cancelled, so the collector is always
        // torn down, and the player too while this call is still the current one.
        try {
            completion.await()
        } finally {
            collector.cancel()
            if (job === collector) {
                job = null
                audioPlayer.releasePlayer()
            }
        }
    }

    fun release() {
        stop()
        audioPlayer.stopPlayback()
    }

    /**
     * Cancelling the collector makes any suspended play return, because its completion is tied to
     * the collector.
     */
    fun stop() {
        job?.cancel()
        job = null
        audioPlayer.releasePlayer()
    }

    //从课件仓库中查找本地音频文件
    fun findLocalAudio(fileName: String?, containerMd5: String?, businessMd5: String?): File? {
        // A null containerMd5 or businessMd5 returns null before the repository is asked, while a
        // null fileName is passed on as it is.
        return coursewareRepo.findResourceFileByRelativePath(fileName, containerMd5 ?: return null, businessMd5 ?: return null)
    }
}
