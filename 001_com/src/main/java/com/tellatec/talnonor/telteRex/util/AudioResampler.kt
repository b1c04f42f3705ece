/*
 * Streams interleaved 16-bit little-endian PCM from one sample rate and channel count to another,
 * using linear interpolation between neighbouring frames. process adds each chunk to any leftover
 * bytes and cuts the result to whole source frames, keeping the remainder for the next call. It
 * decodes those frames into a sliding sample buffer and emits output frames up to the last
 * buffered frame. flush then emits the remaining frames so the total output matches the scaled
 * input length. Call process for each chunk and flush once at the end, because all state lives in
 * this instance.
 */
package com.tellatec.talnonor.telteRex.util

import java.io.ByteArrayOutputStream
import kotlin.math.floor
import kotlin.math.roundToInt

internal class AudioResampler(
    sourceSampleRateHz: Int,
    targetSampleRateHz: Int,
    sourceChannelCount: Int,
    targetChannelCount: Int
) {
    private val sourceSampleRateHz = sourceSampleRateHz
    private val targetSampleRateHz = targetSampleRateHz
    private val sourceChannelCount = sourceChannelCount
    private val targetChannelCount = targetChannelCount
    /**
     * Each source frame holds one sample per channel at 2 bytes each, so stereo input gives 4-byte
     * frames.
     */
    private val frameSizeBytes = sourceChannelCount * 2
    /**
     * Source frames advanced per output frame: 48000 to 16000 Hz gives 3.0, and 8000 to 16000 Hz
     * gives 0.5.
     */
    private val step = sourceSampleRateHz.toDouble() / targetSampleRateHz.toDouble()
    /**
     * When rate and channel count both match, process returns the aligned bytes unchanged and
     * buffers no samples.
     */
    private val passThrough =
        sourceSampleRateHz == targetSampleRateHz && sourceChannelCount == targetChannelCount

    private var pendingSamples = ShortArray(0)
    private var pendingBytes = ByteArray(0)
    /**
     * Absolute index of the frame at pendingSamples[0]; interpolateFrame reads frames at offsets
     * relative to it.
     */
    private var inputFrameBase = 0L
    private var totalInputFrames = 0L
    private var outputFrameCount = 0L
    private var outputPosition = 0.0

    init {
        require(sourceSampleRateHz > 0) { "sourceSampleRateHz must be > 0" }
        require(targetSampleRateHz > 0) { "targetSampleRateHz must be > 0" }
        require(sourceChannelCount > 0) { "sourceChannelCount must be > 0" }
        require(targetChannelCount > 0) { "targetChannelCount must be > 0" }
    }

    fun process(chunk: ByteArray): ByteArray {
        if (chunk.isEmpty()) {
            return ByteArray(0)
        }

        val combined = if (pendingBytes.isEmpty()) {
            chunk
        } else {
            pendingBytes + chunk
        }
        // With 4-byte frames, a 10-byte input yields 8 aligned bytes and carries 2 bytes into
        // pendingBytes.
        val alignedLength = combined.size - (combined.size % frameSizeBytes)
        pendingBytes = if (alignedLength == combined.size) {
            ByteArray(0)
        } else {
            combined.copyOfRange(alignedLength, combined.size)
        }
        if (alignedLength == 0) {
            return ByteArray(0)
        }

        val alignedChunk = if (alignedLength == combined.size) {
            combined
        } else {
            combined.copyOfRange(0, alignedLength)
        }
        if (passThrough) {
            totalInputFrames += alignedChunk.size / frameSizeBytes
            outputFrameCount += alignedChunk.size / frameSizeBytes
            return alignedChunk
        }

        appendSamples(bytesToShorts(alignedChunk))
        return drainOutput(flush = false)
    }

    fun flush(): ByteArray {
        if (passThrough) {
            // Whole frames were already returned by process, so only the leftover partial-frame
            // bytes come back here.
            return pendingBytes.also { pendingBytes = ByteArray(0) }
        }

        pendingBytes = ByteArray(0)
        return drainOutput(flush = true)
    }

    private fun drainOutput(flush: Boolean): ByteArray {
        if (pendingSamples.isEmpty()) {
            return ByteArray(0)
        }

        val availableFrames = pendingSamples.size / sourceChannelCount
        val lastAvailableFrame = inputFrameBase + availableFrames - 1L
        val output = ByteArrayOutputStream()

        if (flush) {
            // Total output is the whole input length scaled by the rate ratio, at least one frame:
            // 10 input frames at 48000 to 16000 Hz give round(3.33) = 3.
            val expectedOutputFrames = maxOf(
                1L,
                (
                    totalInputFrames * targetSampleRateHz.toDouble() / sourceSampleRateHz.toDouble()
                ).roundToInt().toLong()
            )
            // Positions past the last frame are clamped, so any shortfall is filled by repeating
            // the last buffered frame.
            while (outputFrameCount < expectedOutputFrames) {
                interpolateFrame(output, lastAvailableFrame)
            }
            pendingSamples = ShortArray(0)
            inputFrameBase = totalInputFrames
            return output.toByteArray()
        }

        // Stops before the last buffered frame so each output has a following frame to interpolate
        // with. With step 3 and frames 0 to 9, it emits positions 0, 3 and 6 and halts at 9.
        while (outputPosition < lastAvailableFrame.toDouble()) {
            interpolateFrame(output, lastAvailableFrame)
        }
        discardConsumed()
        return output.toByteArray()
    }

    private fun interpolateFrame(
        output: ByteArrayOutputStream,
        lastAvailableFrame: Long
    ) {
        val clampedPosition = outputPosition.coerceIn(
            inputFrameBase.toDouble(),
            lastAvailableFrame.toDouble()
        )
        // At position 2.5 with neighbouring samples 100 and 200, the result is 150.
        val frame0 = floor(clampedPosition).toLong()
        val frame1 = minOf(frame0 + 1L, lastAvailableFrame)
        val fraction = if (frame1 == frame0) {
            0.0
        } else {
            clampedPosition - frame0.toDouble()
        }
        val frame0Offset = ((frame0 - inputFrameBase) * sourceChannelCount).toInt()
        val frame1Offset = ((frame1 - inputFrameBase) * sourceChannelCount).toInt()
        val interpolatedFrame = IntArray(sourceChannelCount) { channelIndex ->
            val sample0 = pendingSamples[frame0Offset + channelIndex].toInt()
            val sample1 = pendingSamples[frame1Offset + channelIndex].toInt()
            if (fraction == 0.0) {
                sample0
            } else {
                (sample0 + ((sample1 - sample0) * fraction)).roundToInt()
            }
        }
        writeFrame(output, interpolatedFrame)
        outputPosition += step
        outputFrameCount += 1L
    }

    private fun appendSamples(samples: ShortArray) {
        if (samples.isEmpty()) {
            return
        }
        pendingSamples = pendingSamples + samples
        totalInputFrames += samples.size / sourceChannelCount
    }

    private fun discardConsumed() {
        // Keeps frames from one before floor(outputPosition) onward. In the example above,
        // position 9 drops frames 0 to 7 and moves inputFrameBase to 8.
        val earliestNeededFrame = maxOf(
            inputFrameBase,
            floor(outputPosition).toLong() - 1L
        )
        val framesToDrop = (earliestNeededFrame - inputFrameBase).toInt()
        if (framesToDrop <= 0) {
            return
        }
        val samplesToDrop = framesToDrop * sourceChannelCount
        pendingSamples = pendingSamples.copyOfRange(samplesToDrop, pendingSamples.size)
        inputFrameBase += framesToDrop.toLong()
    }

    private fun writeFrame(output: ByteArrayOutputStream, sourceFrame: IntArray) {
        // Equal counts copy each sample and mono output averages the channels. Mono input is
        // duplicated, and otherwise channel i takes source channel min(i, source-1), so 2 to 4
        // channels map to 0, 1, 1, 1.
        if (targetChannelCount == sourceChannelCount) {
            sourceFrame.forEach { sample ->
                writeSample(output, sample)
            }
            return
        }
        if (targetChannelCount == 1) {
            writeSample(output, sourceFrame.average().roundToInt())
            return
        }
        if (sourceChannelCount == 1) {
            repeat(targetChannelCount) {
                writeSample(output, sourceFrame[0])
            }
            return
        }
        repeat(targetChannelCount) { channelIndex ->
            val sourceChannelIndex = minOf(channelIndex, sourceChannelCount - 1)
            writeSample(output, sourceFrame[sourceChannelIndex])
        }
    }

    private fun writeSample(output: ByteArrayOutputStream, value: Int) {
        // Clamps to the signed 16-bit range and writes the low byte first.
        val normalized = value.coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
        output.write(normalized and 0xff)
        output.write((normalized shr 8) and 0xff)
    }

    private fun bytesToShorts(bytes: ByteArray): ShortArray {
        val shorts = ShortArray(bytes.size / 2)
        var byteIndex = 0
        var shortIndex = 0
        while (byteIndex < bytes.size) {
            // The low byte is masked to unsigned while the high byte keeps its sign. The length is
            // even because the bytes are aligned to whole frames.
            val low = bytes[byteIndex].toInt() and 0xFF
            val high = bytes[byteIndex + 1].toInt()
            shorts[shortIndex] = ((high shl 8) or low).toShort()
            byteIndex += 2
            shortIndex += 1
        }
        return shorts
    }

    companion object
}
