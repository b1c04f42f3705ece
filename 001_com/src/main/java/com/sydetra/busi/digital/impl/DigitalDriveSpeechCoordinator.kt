package com.sydetra.busi.digital.impl

import com.sydetra.busi.digital.api.repo.DigitalBusinessRepository
import com.sydetra.busi.digital.bean.DigitalEventRequest
import com.sydetra.busi.digital.bean.DigitalSpeechChannelErrorCode
import com.sydetra.busi.digital.bean.DigitalSpeechChannelInfo
import com.sydetra.busi.digital.bean.DigitalSpeechChannelState
import com.sydetra.component.net.Result
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/**
 * 驱动语音协调器（即构）：按推入顺序把 PCM 交给数字人的驱动服务。
 *
 * Chunks wait in one queue and a single consumer coroutine hands them on, so their order is kept.
 * The first chunk of a drive asks the business server for the avatar driver with the current
 * interact_id (event 1002, whose event_data carries it: DigitalEventData.toAvatarDriver) and opens
 * the driver's socket with DriverRequestFactory's request; each chunk goes as one binary message,
 * and a chunk marked complete ends the drive by closing the socket normally. interrupt and reset
 * drop what is still queued. The channel's state goes to the listener: CONNECTED when a socket
 * opens, FAILED with a DigitalSpeechChannelErrorCode.
 */
internal class DigitalDriveSpeechCoordinator(
    private val scope: CoroutineScope,
    private val repository: DigitalBusinessRepository,
    private val interactIdSupplier: () -> Long,
    private val restoreAgentAudio: () -> Unit
) {
    private class Chunk(val pcm: ByteArray, val sampleRateHz: Int, val complete: Boolean, val generation: Int)

    private class Drive(val socket: WebSocket, val generation: Int, val driveId: String?) {
        @Volatile
        var streaming = false

        /** Set before this side closes, so the socket's closing is not reported as a failure. */
        @Volatile
        var closedHere = false
    }

    private val httpClient by lazy { OkHttpClient() }
    private val pending = AtomicInteger()
    private var queue = Channel<Chunk>(Channel.UNLIMITED)
    private var consumer: Job? = null

    /** Raised by every interrupt; queued chunks of an older generation are dropped. */
    @Volatile
    private var generation = 0

    /** A drive whose socket did not open: its later chunks are dropped up to its end frame. */
    private var failedGeneration = -1

    @Volatile
    private var drive: Drive? = null

    @Volatile
    private var released = false

    @Volatile
    private var listener: ((DigitalSpeechChannelState, DigitalSpeechChannelInfo) -> Unit)? = null

    init {
        startConsumer()
    }

    fun setChannelStateListener(listener: (DigitalSpeechChannelState, DigitalSpeechChannelInfo) -> Unit) {
        this.listener = listener
    }

    fun pushPcm(pcmData: ByteArray, sampleRateHz: Int, complete: Boolean) {
        if (released) return
        if (pending.incrementAndGet() > BACKLOG_LIMIT) {
            // The driver can't keep up: what is queued is dropped with the drive.
            pending.decrementAndGet()
            val streaming = drive?.streaming == true
            interrupt("backlog")
            fail(DigitalSpeechChannelErrorCode.BACKLOG_LIMIT, "speech backlog over $BACKLOG_LIMIT chunks", streaming, null)
            return
        }
        queue.trySend(Chunk(pcmData, sampleRateHz, complete, generation))
    }

    /** Drops what is queued and ends the current drive; the next chunk starts a new one. */
    fun interrupt(payload: String) {
        generation++
        while (queue.tryReceive().isSuccess) {
            pending.decrementAndGet()
        }
        closeDrive(payload)
    }

    fun reset(restartConsumer: Boolean) {
        consumer?.cancel()
        interrupt("reset")
        queue.close()
        pending.set(0)
        if (restartConsumer && !released) {
            queue = Channel(Channel.UNLIMITED)
            startConsumer()
        }
    }

    fun release() {
        released = true
        listener = null
        reset(restartConsumer = false)
    }

    private fun startConsumer() {
        val channel = queue
        consumer = scope.launch {
            for (chunk in channel) {
                pending.decrementAndGet()
                if (chunk.generation != generation) continue
                if (chunk.generation != failedGeneration) send(chunk) else if (chunk.complete) failedGeneration = -1
            }
        }
    }

    private suspend fun send(chunk: Chunk) {
        if (chunk.sampleRateHz <= 0) {
            fail(DigitalSpeechChannelErrorCode.INVALID_SAMPLE_RATE, "sample rate ${chunk.sampleRateHz}", drive?.streaming == true, drive?.driveId)
            return
        }
        var current = drive?.takeIf { it.generation == chunk.generation }
        if (current == null) {
            // An end frame with no drive open has nothing to end.
            if (chunk.pcm.isEmpty()) return
            current = open(chunk.generation) ?: run {
                if (!chunk.complete) failedGeneration = chunk.generation
                return
            }
            // A drive after abortSpeech brings the agent's audio back.
            restoreAgentAudio()
        }
        if (chunk.pcm.isNotEmpty()) {
            if (!current.socket.send(chunk.pcm.toByteString())) {
                fail(DigitalSpeechChannelErrorCode.SEND_FAILED, "send failed", current.streaming, current.driveId)
                closeDrive("send failed")
                return
            }
            current.streaming = true
        }
        if (chunk.complete) closeDrive("complete")
    }

    private suspend fun open(forGeneration: Int): Drive? {
        val answer = repository.event(DigitalEventRequest(interact_id = interactIdSupplier(), event_type = DRIVER_EVENT_TYPE))
        val driver = if (answer is Result.Success) answer.data?.event_data?.toAvatarDriver() else null
        if (driver == null || driver.wss_address.isNullOrBlank()) {
            fail(DigitalSpeechChannelErrorCode.AVATAR_DRIVER_UNAVAILABLE, "no avatar driver", false, null)
            return null
        }
        val opened = CompletableDeferred<Boolean>()
        var created: Drive? = null
        val socket = httpClient.newWebSocket(DriverRequestFactory.buildRequest(driver), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                opened.complete(true)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(NORMAL_CLOSURE, null)
                val closing = created ?: return
                if (!closing.closedHere && drive === closing) {
                    drive = null
                    fail(DigitalSpeechChannelErrorCode.SOCKET_CLOSED, "closed $code $reason", closing.streaming, closing.driveId)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (opened.complete(false)) return
                val failed = created ?: return
                if (!failed.closedHere && drive === failed) {
                    drive = null
                    fail(DigitalSpeechChannelErrorCode.SOCKET_FAILURE, t.message, failed.streaming, failed.driveId)
                }
            }
        })
        val ok = try {
            withTimeoutOrNull(OPEN_TIMEOUT_MS) { opened.await() }
        } catch (e: CancellationException) {
            // Reset or released while opening: the socket is not kept.
            socket.cancel()
            throw e
        }
        if (ok != true) {
            socket.cancel()
            if (ok == null) {
                fail(DigitalSpeechChannelErrorCode.OPEN_TIMEOUT, "open timed out", false, driver.driver_session_id)
            } else {
                fail(DigitalSpeechChannelErrorCode.SOCKET_FAILURE, "open failed", false, driver.driver_session_id)
            }
            return null
        }
        val opening = Drive(socket, forGeneration, driver.driver_session_id)
        created = opening
        if (forGeneration != generation) {
            // Interrupted while the socket opened: this drive's chunks are gone.
            opening.closedHere = true
            socket.close(NORMAL_CLOSURE, "interrupted")
            return null
        }
        drive = opening
        listener?.invoke(DigitalSpeechChannelState.CONNECTED, DigitalSpeechChannelInfo(false, opening.driveId))
        return opening
    }

    private fun closeDrive(reason: String) {
        val closing = drive ?: return
        drive = null
        closing.closedHere = true
        closing.socket.close(NORMAL_CLOSURE, reason)
    }

    private fun fail(code: Int, message: String?, streaming: Boolean, driveId: String?) {
        listener?.invoke(DigitalSpeechChannelState.FAILED, DigitalSpeechChannelInfo(streaming, driveId, code, message))
    }

    private companion object {
        /** The event whose answer carries interact_id and the avatar driver (DigitalEventData). */
        const val DRIVER_EVENT_TYPE = 1002

        /** WebSocket's normal closure (RFC 6455). */
        const val NORMAL_CLOSURE = 1000

        const val OPEN_TIMEOUT_MS = 5_000L

        /** About ten seconds of 20 ms frames. */
        const val BACKLOG_LIMIT = 500
    }
}
