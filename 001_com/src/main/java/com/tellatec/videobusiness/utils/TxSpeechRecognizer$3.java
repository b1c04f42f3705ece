package com.tellatec.videobusiness.utils;

import android.os.Environment;

import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeRequest;

import app.core.Logger;

import java.io.DataOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Recording-state listener; when saveAudio is true it writes raw samples to a .pcm file and
 * converts it to WAV on stop.
 */
class TxSpeechRecognizer$3 implements AudioRecognizeStateListener {
    public String pcmFileName;
    public String cacheDirPath;
    public ExecutorService executor;
    public DataOutputStream pcmStream;
    public final TxSpeechRecognizer.QCloudRealtimeRecognize callback;
    public final TxSpeechRecognizer recognizer;

    public TxSpeechRecognizer$3(TxSpeechRecognizer recognizer, TxSpeechRecognizer.QCloudRealtimeRecognize callback) {
        this.recognizer = recognizer;
        this.callback = callback;
        this.pcmFileName = null;
        this.cacheDirPath = null;
    }

    public void onVoiceVolume(AudioRecognizeRequest request, int volume) {
        TxSpeechRecognizer.getHandler(this.recognizer).post(new Runnable() {
            public void run() {
            }
        });
    }

    public void onNextAudioData(short[] data, int size) {
        if (recognizer.saveAudio) {
            // Queued on the single executor so writes stay ordered and run before the close queued
            // by onStopRecord.
            this.executor.execute(new TxSpeechRecognizer$3$1(this, data, size));
        }

    }

    public void onStartRecord(AudioRecognizeRequest request) {
        // This is the flag that start2 checks.
        TxSpeechRecognizer.setRecording(recognizer, true);
        recognizer.starting = false;
        Logger.e("onStartRecord..");
        TxSpeechRecognizer.getHandler(this.recognizer).post(() -> onRecordStartUi());
        if (recognizer.saveAudio) {
            // One executor per recording session, shut down once the WAV conversion is queued.
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadExecutor();
            }

            this.cacheDirPath = Environment.getExternalStorageDirectory().toString() + "/tencent_audio_sdk_cache";
            this.pcmFileName = System.currentTimeMillis() + ".pcm";
            // Must be open before onNextAudioData queues any write.
            this.pcmStream = WavCache.creatPmcFileByPath(this.cacheDirPath, this.pcmFileName);
        }

        this.callback.onRecording(true);
    }

    public void onStopRecord(AudioRecognizeRequest request) {
        Logger.e("onStopRecord..");
        TxSpeechRecognizer.setRecording(recognizer, false);
        TxSpeechRecognizer.getHandler(this.recognizer).post(() -> onRecordStopUi());
        if (recognizer.saveAudio) {
            // Closing on the same executor puts it after all pending writes, so the WAV conversion
            // sees the full file.
            final DataOutputStream stream = this.pcmStream;
            final String dirPath = this.cacheDirPath;
            final String fileName = this.pcmFileName;
            this.executor.execute(() -> {
                WavCache.closeDataOutputStream(stream);
                WavCache.makePCMFileToWAVFile(dirPath, fileName);
            });
            this.executor.shutdown();
            this.executor = null;
        }

        this.callback.onRecording(false);
    }

    public void onSilentDetectTimeOut() {
        Logger.e("onSilentDetectTimeOut: ");
    }

    /**
     * 录音开始后的回调
     */
    public static void onRecordStartUi() {
    }

    /**
     * 录音结束后的回调
     */
    public static void onRecordStopUi() {
    }
}
