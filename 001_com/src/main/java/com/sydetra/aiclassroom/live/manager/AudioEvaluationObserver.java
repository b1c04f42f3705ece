/*
 * Copies each recorded RTC audio frame into a short array and pushes it to a shared streaming
 * speech evaluation manager. Frames are skipped while the recorder is disabled or released. Arrays
 * are taken from the recorder's bufferPool when one is large enough, under bufferLock. The manager
 * for StreamAudioEvaluation is created on first use and stored in AudioEvaluationManager's custom
 * instance map, so later frames reuse it.
 */
package com.sydetra.aiclassroom.live.manager;

import com.sydetra.component.rtc.IRtcAudioFrameObserver;
import com.sydetra.component.voice.soe.AudioEvaluationManager;
import com.sydetra.component.voice.soe.soeimpl.StreamAudioEvaluation;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioEvaluationObserver implements IRtcAudioFrameObserver {

    public final AudioRecorder recorder;

    @Override
    public final boolean onRecordAudioFrame(String channelId, int sampleRate, int channels, int frameType, int samplesPerChannel, int bytesPerSample, ByteBuffer buffer, long captureTsMs, int totalBufferLength)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Every return path gives true, skips included. Exceptions from constructing the evaluator
        // by reflection propagate to the caller.
        if (!this.recorder.enabled || this.recorder.released || buffer == null) {
            return true;
        }
        int remaining = buffer.remaining();
        if (remaining <= 0) {
            return true;
        }
        // Samples are 16-bit, two bytes each. 1920 bytes give 960 samples, a single byte gives 0
        // and is skipped, and an odd trailing byte is left unread.
        int sampleCount = remaining / 2;
        if (sampleCount <= 0) {
            return true;
        }
        // 优先复用缓冲池中足够大的数组，没有时再新建
        short[] array = null;
        // isEmpty is checked without the lock as a shortcut, while the scan and removal run under
        // bufferLock. The first array at least sampleCount long is taken, so it may be longer than
        // the frame.
        if (!this.recorder.bufferPool.isEmpty()) {
            synchronized (this.recorder.bufferLock) {
                Iterator<short[]> iterator = this.recorder.bufferPool.iterator();
                while (iterator.hasNext()) {
                    short[] pooled = iterator.next();
                    if (pooled.length >= sampleCount) {
                        iterator.remove();
                        array = pooled;
                        break;
                    }
                }
            }
        }
        if (array == null) {
            array = new short[sampleCount];
        }
        ByteOrder order = buffer.order();
        // The view made by asShortBuffer takes the byte order set here and does not move the
        // parent buffer's position. The position is therefore advanced by hand, and the caller's
        // order is restored afterwards.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.asShortBuffer().get(array, 0, sampleCount);
        buffer.position(buffer.position() + (sampleCount * 2));
        buffer.order(order);
        ConcurrentHashMap customInstances = AudioEvaluationManager.Companion.getCustomInstances();
        Object evaluationManager = customInstances.get(StreamAudioEvaluation.class);
        if (evaluationManager == null) {
            StreamAudioEvaluation newInstance = StreamAudioEvaluation.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            AudioEvaluationManager<?> manager = new AudioEvaluationManager<>(newInstance);
            // If another thread stored a manager first, putIfAbsent returns it and that one is
            // used, so only one manager per class is kept.
            evaluationManager = customInstances.putIfAbsent(StreamAudioEvaluation.class, manager);
            if (evaluationManager == null) {
                evaluationManager = manager;
            }
        }
        ((AudioEvaluationManager<?>) evaluationManager).pushPcm(array, sampleCount);
        return true;
    }

    public AudioEvaluationObserver(AudioRecorder recorder) {
        this.recorder = recorder;
    }
}
