package com.tencent.cloud.soe.audio.data;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;

/** Stand-in for the SOE microphone source: records 16 kHz mono 16-bit PCM with AudioRecord. */
public class TAIDataSource implements TAIPcmDataSource {

    private static final int SAMPLE_RATE = 16000;

    private final boolean callbackAudioData;
    private AudioRecord record;
    private long startNanos;
    private long samples;

    public TAIDataSource(boolean callbackAudioData) { this.callbackAudioData = callbackAudioData; }

    @Override
    public synchronized void start() throws ClientException {
        if (record != null) throw new ClientException(ClientExceptionType.AUDIO_RECORD_MULTIPLE_START);
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            startNanos = System.nanoTime();
            samples = 0;
        } catch (RuntimeException e) {
            record = null;
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
    }

    @Override
    public int read(short[] audioPcmData, int length) {
        AudioRecord r = record;
        if (r == null) return -1;
        int n = r.read(audioPcmData, 0, length);
        if (n > 0) {
            // A microphone gives SAMPLE_RATE samples a second; a read that returns at once
            // (no device behind AudioRecord) waits until its samples would have been spoken.
            samples += n;
            long ahead = startNanos + samples * 1_000_000_000L / SAMPLE_RATE - System.nanoTime();
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead / 1_000_000, (int) (ahead % 1_000_000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return n;
    }

    @Override
    public synchronized void stop() {
        if (record == null) return;
        try {
            record.stop();
        } catch (IllegalStateException ignored) {
            // never started
        }
        record.release();
        record = null;
    }

    @Override
    public boolean isCallbackAudioData() { return callbackAudioData; }
}
