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

    public TAIDataSource(boolean callbackAudioData) { this.callbackAudioData = callbackAudioData; }

    @Override
    public synchronized void start() throws ClientException {
        if (record != null) throw new ClientException(ClientExceptionType.AUDIO_RECORD_MULTIPLE_START);
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        } catch (RuntimeException e) {
            record = null;
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
    }

    @Override
    public int read(short[] audioPcmData, int length) {
        AudioRecord r = record;
        return r == null ? -1 : r.read(audioPcmData, 0, length);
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
