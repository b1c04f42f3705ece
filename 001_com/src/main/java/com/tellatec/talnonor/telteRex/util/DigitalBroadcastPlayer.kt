/*
 * Streams a located audio file to the digital-human speech driver as 20 ms PCM frames sent at
 * real-time pace. play finds the file through the courseware repo and decodes it with
 * AudioPCMDecoder. Decoded chunks pass through a small channel to a sender coroutine, which
 * regroups them into fixed-size frames and calls driveSpeech on a wall-clock schedule. Each play
 * stores a stopper in activeStopper so that stop can abort speech from outside. The stopper and
 * the closing empty end frame share one AtomicBoolean, so at most one end frame is sent after
 * speech has been driven.
 */
package com.tellatec.talnonor.telteRex.util

import android.os.SystemClock
import app.digital.manager.DigitalBusinessManager
import com.tellatec.talnonor.telteRex.repo.TelteRexCoursewareRepo
import com.tellatec.talnonor.telteRex.viewmodel.EvalState
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only the stopper of the most recent play; a second play on the same instance replaces the
 * first one's stopper.
 */
class DigitalBroadcastPlayer(
    private val coursewareRepo: TelteRexCoursewareRepo
) {
    // 当前播报的强制中断回调，供 stop 调用
    @Volatile
    private var activeStopper: ((String) -> Unit)? = null

    /**
     * 播放数字人音频资源：定位本地音频文件后解码并按帧推送 PCM 数据
     * 未找到文件或解码未成功时通过 onState 回调
     */
    suspend fun play(
        fileName: String,
        containerMd5: String,
        businessMd5: String,
        onState: (EvalState) -> Unit,
        onLog: (String) -> Unit
    ) {
        // 合并 MD5 作为资源键，用于日志
        val mergedKey = mergeKey(containerMd5, businessMd5)
        // 由仓库按文件名与 MD5 定位资源文件
        val file = locateAudioFile(fileName, containerMd5, businessMd5)
        onLog("digitalBroadcast: locate audio, raw=$fileName, containerMd5=$containerMd5, businessMd5=$businessMd5, mergedKey=$mergedKey")
        // Null and missing files are treated the same. The method returns before activeStopper is
        // set, so a stop call at this point goes straight to abortSpeech.
        if (file == null || !file.exists()) {
            onLog("digitalBroadcast: 未找到指定路径音频文件, raw=$fileName, mergedKey=$mergedKey")
            onState(EvalState.Evaluating)
            return
        }
        onLog("digitalBroadcast: 找到音频文件: ${file.absolutePath}")
        var success = false
        var durationMs = 0L
        var totalChunks = 0
        // Stays 16000 until onStart reports a positive rate. Each chunk carries the rate
        // current when it was sent.
        var playbackSampleRateHz = 16000
        // Set only after a driveSpeech call returns. The outer finally uses it to decide whether
        // the driver is owed an end frame.
        val hasDrivenSpeech = AtomicBoolean(false)
        val endFrameSent = AtomicBoolean(false)
        // Marks endFrameSent so that, after an external abort, neither the success path nor the
        // finally sends an end frame.
        val stopper: (String) -> Unit = { reason ->
            DigitalBusinessManager.getBusiness().abortSpeech(reason = reason)
            endFrameSent.compareAndSet(false, true)
            onLog("digitalBroadcast: 强制中断语音WSS reason=$reason")
        }
        activeStopper = stopper
        try {
            // 定义数字人解码泵：按源真实采样率分帧发送
            coroutineScope {
                // With capacity 4, send in onChunk suspends once four chunks are waiting. This
                // keeps the decoder at most a few chunks ahead of the paced sender.
                val pcmChannel = Channel<PcmStreamChunk>(capacity = 4)
                val senderJob = launch(Dispatchers.Default) {
                    val pacer = PcmFrameSender(DIGITAL_SPEECH_FRAME_DURATION_MS) { pcmSlice, sampleRateHz ->
                        DigitalBusinessManager.getBusiness().driveSpeech(pcmSlice, sampleRateHz)
                        hasDrivenSpeech.set(true)
                    }
                    // The loop ends only when the channel is closed in the finally below. flush
                    // then zero-pads any leftover bytes into one last frame, and waitForNextFrame
                    // delays until that frame's time slot is over.
                    for (chunk in pcmChannel) {
                        pacer.append(chunk)
                    }
                    pacer.flush()
                    pacer.waitForNextFrame()
                }
                try {
                    AudioPCMDecoder.streamDecode(
                        file = file,
                        onStart = { totalMs, sampleRateHz ->
                            durationMs = totalMs
                            playbackSampleRateHz = if (sampleRateHz > 0) sampleRateHz else 16000
                            onLog("digitalBroadcast: 开始播报，音频时长 ${totalMs}ms, 采样率 ${playbackSampleRateHz}Hz, 推流帧长 ${DIGITAL_SPEECH_FRAME_DURATION_MS}ms")
                        },
                        onChunk = { chunk ->
                            pcmChannel.send(PcmStreamChunk(data = chunk, sampleRateHz = playbackSampleRateHz))
                        },
                        onComplete = { ok, chunks ->
                            success = ok
                            totalChunks = chunks
                        }
                    )
                    // On a failed decode the sender is cancelled, so chunks still buffered are
                    // dropped and never driven.
                    if (!success) {
                        senderJob.cancel()
                    }
                } finally {
                    // Captured before close so the choice reflects the decode result. Without
                    // success or an active context, the sender is cancelled under NonCancellable
                    // so that cleanup finishes even while the caller is being cancelled.
                    val shouldJoin = currentCoroutineContext().isActive && success
                    pcmChannel.close()
                    if (shouldJoin) {
                        senderJob.join()
                    } else {
                        withContext(NonCancellable) {
                            senderJob.cancelAndJoin()
                        }
                    }
                }
            }
            // Reached after the sender has joined, so the complete end frame goes out only after
            // the last frame's duration has elapsed.
            if (success) {
                sendEndFrame(
                    endFrameSent = endFrameSent,
                    sampleRateHz = playbackSampleRateHz,
                    onLog = onLog,
                    reason = "complete"
                )
                onLog("digitalBroadcast: 播报完成，共 $totalChunks 块，时长 ${durationMs}ms")
            } else {
                onState(EvalState.Evaluating)
                onLog("digitalBroadcast: 解码异常提前结束: $fileName")
            }
        } catch (e: CancellationException) {
            onLog("digitalBroadcast: 播报取消，停止继续推流")
            // Rethrown so cancellation propagates; the finally below still runs.
            throw e
        } finally {
            // 取消或异常时也要通知数字人侧本轮音频结束
            if (hasDrivenSpeech.get() && !endFrameSent.get()) {
                sendEndFrame(
                    endFrameSent = endFrameSent,
                    sampleRateHz = playbackSampleRateHz,
                    onLog = onLog,
                    reason = "stop"
                )
            }
            // The identity check keeps a newer play's stopper from being cleared by an older call
            // that finishes later.
            if (activeStopper === stopper) {
                activeStopper = null
            }
        }
    }

    private data class PcmStreamChunk(
        val data: ByteArray,
        val sampleRateHz: Int
    )

    /**
     * Holds mutable state without synchronization; in this code it is used only from the single
     * sender coroutine.
     */
    private class PcmFrameSender(
        private val frameDurationMs: Long,
        private val onFrame: (ByteArray, Int) -> Unit
    ) {
        /**
         * Zero until the first non-empty chunk arrives. ensureDefaults replaces zero with 16000 if
         * flush comes first.
         */
        private var sampleRateHz = 0
        private var frameSizeBytes = 0
        /**
         * Zero means no frame has been sent yet. The first sendFrame anchors the schedule here.
         */
        private var startTimeMs = 0L
        private var framesSent = 0L
        private var pendingBytes = ByteArray(0)

        suspend fun append(chunk: PcmStreamChunk) {
            if (chunk.data.isEmpty()) {
                return
            }
            val targetSampleRateHz = if (chunk.sampleRateHz > 0) chunk.sampleRateHz else 16000
            // On a rate change, bytes left at the old rate are flushed as a padded frame before
            // the frame size is recomputed.
            if (sampleRateHz != targetSampleRateHz) {
                flush()
                sampleRateHz = targetSampleRateHz
                frameSizeBytes = calcDigitalFrameBytes(sampleRateHz, frameDurationMs)
            }
            pendingBytes = if (pendingBytes.isEmpty()) {
                chunk.data
            } else {
                pendingBytes + chunk.data
            }
            drainFullFrames()
        }

        suspend fun flush() {
            if (pendingBytes.isEmpty()) {
                return
            }
            ensureDefaults()
            // Pads with zeros. For example, 100 leftover bytes at 16000 Hz become a 640-byte frame
            // whose last 540 bytes are zero.
            val frame = ByteArray(frameSizeBytes)
            System.arraycopy(
                pendingBytes,
                0,
                frame,
                0,
                minOf(pendingBytes.size, frameSizeBytes)
            )
            pendingBytes = ByteArray(0)
            sendFrame(frame)
        }

        suspend fun waitForNextFrame() {
            if (framesSent <= 0L) {
                return
            }
            // Example: startTimeMs 1000 with 50 frames sent gives 2000, so this waits until one
            // full frame length after the last send.
            val targetEndAtMs = startTimeMs + framesSent * frameDurationMs
            val currentAtMs = SystemClock.elapsedRealtime()
            if (targetEndAtMs > currentAtMs) {
                delay(targetEndAtMs - currentAtMs)
            }
        }

        // 帧字节数 = 每帧采样点数 × 2 字节
        private fun calcDigitalFrameBytes(sampleRateHz: Int, frameDurationMs: Long): Int {
            // At 16000 Hz: 16000 × 20 / 1000 = 320 points, giving 640 bytes. At 44100 Hz: 882
            // points, giving 1764 bytes. max keeps the size at 2 bytes or more, so the drain loop
            // always advances.
            return max(1, (sampleRateHz * frameDurationMs / 1000.0).roundToInt()) * 2
        }

        private suspend fun drainFullFrames() {
            ensureDefaults()
            while (pendingBytes.size >= frameSizeBytes) {
                // Each loop pass copies the remaining buffer, so a large chunk costs a copy for
                // every frame taken from it.
                val frame = pendingBytes.copyOfRange(0, frameSizeBytes)
                pendingBytes = pendingBytes.copyOfRange(frameSizeBytes, pendingBytes.size)
                sendFrame(frame)
            }
        }

        private fun ensureDefaults() {
            if (sampleRateHz <= 0) {
                sampleRateHz = 16000
            }
            if (frameSizeBytes <= 0) {
                frameSizeBytes = calcDigitalFrameBytes(sampleRateHz, frameDurationMs)
            }
        }

        private suspend fun sendFrame(frame: ByteArray) {
            // Frame k is due at startTimeMs + k × 20 ms. Because the schedule is absolute, a late
            // frame is sent at once and later frames catch up instead of drifting. A rate change
            // does not reset it.
            if (startTimeMs == 0L) {
                startTimeMs = SystemClock.elapsedRealtime()
            }
            // 按帧时长保持发送节奏；落后时立即发送。
            val targetSendAtMs = startTimeMs + framesSent * frameDurationMs
            val delayMs = targetSendAtMs - SystemClock.elapsedRealtime()
            if (delayMs > 0) {
                delay(delayMs)
            }
            onFrame(frame, sampleRateHz)
            framesSent++
        }
    }

    /**
     * 将 container MD5 与 business MD5 合并作为资源键。
     * businessMd5 为空白时仅返回 containerMd5。
     */
    fun mergeKey(containerMd5: String, businessMd5: String): String {
        // Example: ("abc", "") gives "abc", and ("abc", "def") gives "abc_def".
        return if (businessMd5.isBlank()) containerMd5 else "${containerMd5}_${businessMd5}"
    }

    /**
     * 按文件名与 MD5 查找本地音频文件；定位逻辑由 TelteRexCoursewareRepo 维护。
     */
    fun locateAudioFile(fileName: String, containerMd5: String, businessMd5: String): File? {
        // Returns null when the repo has no match; play handles this the same as a missing file.
        return coursewareRepo.findResourceFileByRelativePath(fileName, containerMd5, businessMd5)
    }

    /** 外部强制结束当前数字人播放；无进行中的播报时直接中断语音。 */
    fun stop(reason: String) {
        // During a play this runs that play's stopper, which also aborts speech and suppresses its
        // end frame.
        activeStopper?.invoke(reason)
            ?: DigitalBusinessManager.getBusiness().abortSpeech(reason = reason)
    }


    companion object {
        /**
         * Used both to size frames and to pace their sending.
         */
        private const val DIGITAL_SPEECH_FRAME_DURATION_MS = 20L

        private fun sendEndFrame(
            endFrameSent: AtomicBoolean,
            sampleRateHz: Int,
            onLog: (String) -> Unit,
            reason: String
        ) {
            // The compare-and-set lets only one caller, among the stopper, the success path and
            // the finally, claim the end frame.
            if (!endFrameSent.compareAndSet(false, true)) {
                return
            }
            // A failure is logged rather than thrown, so the cleanup in play's finally still
            // clears activeStopper.
            runCatching {
                DigitalBusinessManager.getBusiness().driveSpeech(ByteArray(0), sampleRateHz, true)
            }.onSuccess {
                onLog("digitalBroadcast: 发送结束帧 reason=$reason")
            }.onFailure { e ->
                onLog("digitalBroadcast: 发送结束帧失败 reason=$reason, error=${e.message}")
            }
        }

    }
}
