/*
 * Buffers PCM pushed by a producer in a bounded queue and hands it to the consumer through read,
 * which joins chunks into the caller's buffer. When the queue is full the oldest chunk is dropped
 * to make room. A chunk copied only in part is kept as pendingChunk and drained first on the next
 * read. start and stop both reset the queue and the pending chunk; while stopped, pushes are
 * ignored and read returns -1.
 */
package com.sydetra.component.voice.soe.soeimpl

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource
import com.tencent.cloud.soe.entity.ClientException
import com.tencent.cloud.soe.entity.ClientExceptionType
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class StreamTAIDataSource(
    private val callbackAudioData: Boolean = true,
    private val queueCapacity: Int = 32,
    private val readTimeoutMs: Long = 0L
) : TAIPcmDataSource {

    /**
     * data is stored by reference, not copied, so later writes to the pushed array change unread
     * samples; offset advances as read consumes.
     */
    data class PcmChunk(val data: ShortArray, var offset: Int, val length: Int)

    private val pcmQueue = ArrayBlockingQueue<PcmChunk>(queueCapacity)
    private val running = AtomicBoolean(false)
    private var pendingChunk: PcmChunk? = null

    fun pushPcm(data: ShortArray, length: Int = data.size) {
        if (!running.get() || length <= 0) return
        // Clamps to the array; e.g. length 2048 on a 1024-sample array queues 1024 samples.
        val safeLen = minOf(length, data.size)
        if (safeLen <= 0) return

        // Discards the oldest chunk so the newest audio is kept.
        if (pcmQueue.remainingCapacity() == 0) {
            pcmQueue.poll()
        }
        pcmQueue.offer(PcmChunk(data, 0, safeLen))
    }

    override fun read(audioPcmData: ShortArray, length: Int): Int {
        if (!running.get()) return -1
        if (length <= 0) return 0

        var filled = 0

        // 读取未消费完的旧数据
        pendingChunk?.let { pending ->
            val remain = pending.length - pending.offset
            // E.g. 300 samples left and length 256: copies 256, offset grows by 256, 44 remain, so
            // the chunk stays pending and the loop below is skipped.
            if (remain > 0) {
                val toCopy = minOf(length, remain)
                System.arraycopy(pending.data, pending.offset, audioPcmData, 0, toCopy)
                pending.offset += toCopy
                filled += toCopy
            }
            if (pending.offset >= pending.length) {
                pendingChunk = null
            }
        }

        // 继续拿新数据
        while (filled < length && running.get()) {
            // A timeout of zero or less polls without waiting; a null chunk breaks out and read
            // returns a short count.
            val chunk = if (readTimeoutMs <= 0) {
                pcmQueue.poll()
            } else {
                pcmQueue.poll(readTimeoutMs, TimeUnit.MILLISECONDS)
            } ?: break

            val available = chunk.length - chunk.offset
            if (available <= 0) continue

            val need = length - filled
            if (available <= need) {
                System.arraycopy(chunk.data, chunk.offset, audioPcmData, filled, available)
                filled += available
                continue
            }

            // 部分消费
            System.arraycopy(chunk.data, chunk.offset, audioPcmData, filled, need)
            chunk.offset += need
            filled += need
            // The remainder of this chunk is served first on the next read.
            pendingChunk = chunk
            break
        }

        // A stop during the read returns -1 even if samples were copied.
        if (!running.get()) return -1
        return filled
    }

    override fun start() {
        // A second start without stop throws.
        if (running.getAndSet(true)) {
            throw ClientException(ClientExceptionType.AUDIO_RECORD_MULTIPLE_START)
        }
        pcmQueue.clear()
        pendingChunk = null
    }

    override fun stop() {
        running.set(false)
        pcmQueue.clear()
        pendingChunk = null
    }

    override fun isCallbackAudioData(): Boolean = callbackAudioData
}
