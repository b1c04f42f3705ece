/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec on the IO dispatcher,
 * handing each decoded 16-bit PCM buffer to a suspend callback as soon as it is ready. One loop in
 * streamDecode alternately feeds compressed samples to the codec and drains every ready output
 * buffer. Multi-channel output passes through an AudioResampler from createProcessor, which is
 * rebuilt whenever the codec reports a new output format. onStart fires before decoding, onChunk
 * for each non-empty buffer, and onComplete at most once, never after cancellation; codec and
 * extractor are released in finally.
 */
package com.tellatec.talnonor.telteRex.util

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 基于 MediaCodec 的流式 PCM 解码器：
 * - 每解码出一帧 PCM，通过 onChunk 回传，边解码边传输
 * - 回传格式为 16-bit PCM 字节数组
 * - 输出采样率与声道数尽量保持源音频一致（不做压缩），但在声道数 != 1 时进行单声道下混
 * - 采样率不做改变保持源音频一致
 *
 * 使用方式（协程内）：
 *   AudioPCMDecoder.streamDecode(
 *       file = mp3File,
 *       onStart = { durationMs, sampleRate -> },
 *       onChunk = { chunk -> sendToServer(chunk) },
 *       onComplete = { success, frames -> }
 *   )
 */
object AudioPCMDecoder {

    /**
     * All work, callbacks included, runs on Dispatchers.IO; returns when output end of stream
     * arrives, the coroutine stops being active, or an exception is caught.
     */
    suspend fun streamDecode(
        file: File,
        onStart: (durationMs:Long, sampleRate:Int) -> Unit = { _, _ -> },
        onChunk: suspend (ByteArray) -> Unit,
        onComplete: (success:Boolean, framesCount:Int) -> Unit = { _, _ -> }
    ) = withContext(Dispatchers.IO) {
        val extractor = MediaExtractor()
        // Declared outside try so finally can still stop and release it if creation or
        // configuration throws.
        var codec: MediaCodec? = null
        // Counts non-empty chunks delivered to onChunk, including any flushed tail, not PCM
        // frames.
        var framesCount = 0
        try {
            extractor.setDataSource(file.absolutePath)
            // choose first audio track
            var audioTrack = -1
            var format: MediaFormat? = null
            // A file without an audio track ends with onComplete(false, 0) and onStart is never
            // called.
            for (i in 0 until extractor.trackCount) {
                val f = extractor.getTrackFormat(i)
                val mime = f.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("audio/") == true) {
                    audioTrack = i
                    format = f
                    break
                }
            }
            if (audioTrack < 0 || format == null) {
                onComplete(false, 0)
                return@withContext
            }
            extractor.selectTrack(audioTrack)
            val mime = format.getString(MediaFormat.KEY_MIME)!!
            codec = MediaCodec.createDecoderByType(mime)
            codec.configure(format, null, null, 0)
            codec.start()
            val activeCodec = checkNotNull(codec)

            // KEY_DURATION is in microseconds, so 3_000_000 becomes 3000 ms; a missing duration or
            // sample rate is reported as 0.
            val durationMs = if (format.containsKey(MediaFormat.KEY_DURATION))
                format.getLong(MediaFormat.KEY_DURATION) / 1000 else 0L
            var sampleRate = if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE))
                format.getInteger(MediaFormat.KEY_SAMPLE_RATE) else 0
            var srcChannelCount = if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT))
                // Defaulting to 1 channel means no processor is created when the count is unknown.
                format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) else 1
            // 源 PCM 编码（部分设备会在 OUTPUT_FORMAT_CHANGED 提供）
            var sourcePcmEncoding = if (format.containsKey(MediaFormat.KEY_PCM_ENCODING))
                format.getInteger(MediaFormat.KEY_PCM_ENCODING) else AudioFormat.ENCODING_PCM_16BIT

            // Any encoding other than 16-bit PCM throws here, reaching the generic catch before
            // onStart runs.
            var resampler: AudioResampler? = createProcessor(sampleRate, srcChannelCount, sourcePcmEncoding)

            // Reports the container's sample rate; a later format change may update sampleRate
            // without calling onStart again.
            onStart(durationMs, sampleRate)

            val bufferInfo = MediaCodec.BufferInfo()
            var isEOS = false
            var isOutputEOS = false
            // Cancellation is checked once per feed-and-drain round, not inside the inner drain
            // loop.
            while (!isOutputEOS && isActive) { // 感知取消
                // feed input
                val inIndex = if (isEOS) -1 else activeCodec.dequeueInputBuffer(10_000)
                if (inIndex >= 0) {
                    val inputBuffer = activeCodec.getInputBuffer(inIndex)!!
                    val sampleSize = extractor.readSampleData(inputBuffer, 0)
                    // A negative size means the extractor is out of samples, so an empty buffer
                    // flagged END_OF_STREAM tells the codec to finish.
                    if (sampleSize < 0) {
                        activeCodec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        isEOS = true
                    } else {
                        activeCodec.queueInputBuffer(inIndex, 0, sampleSize, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }

                // drain output
                var outIndex = activeCodec.dequeueOutputBuffer(bufferInfo, 10_000)
                while (outIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Other negative codes match no branch and are skipped.
                    when {
                        outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            val outFormat = activeCodec.outputFormat
                            if (outFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE))
                                sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            if (outFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT))
                                srcChannelCount = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                            // Falls back to 16-bit when the new format lacks the key instead of
                            // keeping the previous value.
                            sourcePcmEncoding = if (outFormat.containsKey(MediaFormat.KEY_PCM_ENCODING))
                                outFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) else AudioFormat.ENCODING_PCM_16BIT
                            // 重建处理器以匹配新格式（不做采样率变更）
                            resampler = createProcessor(sampleRate, srcChannelCount, sourcePcmEncoding)
                        }
                        outIndex >= 0 -> {
                            val outBuffer = activeCodec.getOutputBuffer(outIndex)!!
                            // Limits the buffer to the valid region reported in bufferInfo before
                            // copying.
                            outBuffer.position(bufferInfo.offset)
                            outBuffer.limit(bufferInfo.offset + bufferInfo.size)
                            val pcmBytes = ByteArray(bufferInfo.size)
                            outBuffer.get(pcmBytes)
                            // The bytes are already copied, so the buffer goes back to the codec
                            // before onChunk may suspend.
                            activeCodec.releaseOutputBuffer(outIndex, false)
                            // The end-of-stream buffer's own data is still processed below before
                            // the loop exits.
                            if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                isOutputEOS = true
                            }

                            // 必要时下混为单声道；不做重采样
                            val processed = resampler?.process(pcmBytes) ?: pcmBytes
                            // Empty results, such as a zero-size end-of-stream buffer, are neither
                            // sent nor counted.
                            if (processed.isNotEmpty()) {
                                onChunk(processed)
                                framesCount++
                            }
                        }
                    }
                    outIndex = activeCodec.dequeueOutputBuffer(bufferInfo, 0)
                }
            }
            // drain remaining resample data if any
            resampler?.flush()?.let { tail ->
                if (tail.isNotEmpty()) {
                    onChunk(tail)
                    framesCount++
                }
            }
            // 是否取消判断
            if (isActive) {
                // Success reflects whether input end of stream was queued.
                onComplete(isEOS, framesCount)
            }
        } catch (e: CancellationException) {
            // 被取消时不回调 onComplete，交由上层统一处理
            throw e // rethrow to propagate cancellation
        } catch (e: Exception) {
            // Any other failure, including the encoding check, reports false with the number of
            // chunks already sent.
            e.printStackTrace()
            onComplete(false, framesCount)
        } finally {
            // Each step is wrapped separately so a failing stop still lets both releases run.
            runCatching { codec?.stop() }
            runCatching { codec?.release() }
            runCatching { extractor.release() }
        }
    }

    /**
     * Returns null for mono so PCM passes through unchanged; otherwise input and output rates are
     * equal with one output channel, e.g. 44100 Hz stereo gives AudioResampler(44100, 44100, 2,
     * 1).
     */
    private fun createProcessor(
        sampleRate: Int,
        channelCount: Int,
        pcmEncoding: Int
    ): AudioResampler? {
        // 仅支持 16-bit PCM，其他编码直接抛出异常
        if (pcmEncoding != AudioFormat.ENCODING_PCM_16BIT) {
            throw IllegalStateException("Only PCM 16-bit output is supported, but was pcmEncoding=$pcmEncoding")
        }
        // 不处理采样率：只做单声道下混（当通道数 != 1）
        return if (channelCount == 1) null else AudioResampler(sampleRate, sampleRate, channelCount, 1)
    }
}

// 说明：本实现确保每一个编码帧的 PCM 字节都会通过 onChunk 回调传出；
// 不进行采样率变更，仅在 channelCount != 1 时进行单声道下混。
// 取消支持：当协程被取消时，循环会终止且不再回调 onComplete，由调用方统一处理。
