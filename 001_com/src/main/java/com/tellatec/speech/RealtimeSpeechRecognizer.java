/*
 * Streams microphone audio to a cloud real-time recognition client and passes interim and final
 * text to a RealRecognizeListener. init must run first: it creates the client, sets its global
 * timeouts and builds the result and state listeners that start2 hands to the client. start2 is
 * guarded by the recording and starting flags, clears the per-session segment map, cancels any
 * running task and starts recognition on a new thread. The state listener toggles recording, and
 * when saveAudioEnabled is set it writes PCM to a cache file on a single-thread executor, then
 * converts it to WAV at stop.
 */
package com.tellatec.speech;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import app.core.Logger;

import java.io.DataOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RealtimeSpeechRecognizer {
    public String logTag = "TxSpeechRecognizerReal";
    public AudioRecognizeResultListener mQCloudRecognizeResult;
    public AudioRecognizeStateListener mQCloudRecognizeState;
    public AAIClient client;

    public RealRecognizeListener callback;
    public String appId = "0000000000";
    /**
     * Set only by the state listener between onStartRecord and onStopRecord; start2 refuses to
     * start while it is true, and stop acts only while it is true.
     */
    public boolean recording = false;
    /**
     * True from start2 until recording begins or the request fails or is cancelled, so a second
     * start2 in that window does not launch another session.
     */
    private volatile boolean starting = false;
    /**
     * Read in every start2, so a change takes effect from the next session.
     */
    public boolean compress = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean saveAudioEnabled = false; //保存麦克风音频

    /**
     * Keyed by sequence id as text. LinkedHashMap keeps first-insertion order, so a later result
     * for the same seqId replaces its text without moving it; start2 clears it for each session.
     */
    public LinkedHashMap<String,String> segmentResults = new LinkedHashMap<>();

    /**
     * Appends each value in map order followed by CRLF, so {"0":"hi","1":"there"} gives
     * "hi\r\nthere\r\n" and an empty map gives "".
     */
    public final String joinResults(Map<String, String> rlts) {
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> next : rlts.entrySet()) {
            buffer.append(next.getValue() + "\r\n");
        }
        return buffer.toString();
    }

    private void startRecognize(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeConfiguration audioRecognizeConfiguration) {
        client.startAudioRecognize(audioRecognizeRequest, mQCloudRecognizeResult, mQCloudRecognizeState, audioRecognizeConfiguration);
    }

    /**
     * Clearing starting lets the next start2 launch a session even if the SDK never reports back.
     */
    public void cancel() {
        starting = false;
        if (client != null) {
            client.cancelAudioRecognize();
        }
    }

    public void release() {
        if (client != null) {
            client.release();
        }
    }

    /**
     * synchronized makes the check and set of starting atomic between callers. The SDK callbacks
     * that clear the flags do not take this lock, which is why starting is volatile.
     */
    public synchronized void start2() {
        if (!recording && !starting) {
            starting = true;
            segmentResults.clear();
            if (client != null) {
                // The return value only says whether a task existed; it is logged and does not
                // change what follows.
                boolean taskExist = client.cancelAudioRecognize();
                Logger.log(logTag, "taskExist=" + taskExist); // 检查是否存在其它识别任务，确保只有一个任务在执行
            }

            final AudioRecognizeRequest audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(new AudioRecordDataSource(saveAudioEnabled)) // pcm 数据源，使用录音机作为输入源
                    .setEngineModelType("16k_zh") // 引擎模型类型
                    .setFilterDirty(0) // 过滤脏话
                    .setFilterModal(1) // 过滤语气词
                    .setFilterPunc(1) // 过滤句末的句号
                    .setConvert_num_mode(1) // 数字转换模式
                    .setNeedvad(1) // vad 断句
                    .setWordInfo(1) // 词级别时间戳
                    .build();

            final AudioRecognizeConfiguration audioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder()
                    .setSilentDetectTimeOut(false) // 是否开启静音检测
                    .setSilentDetectTimeOutAutoStop(true) // 静音超时后是否自动停止
                    .audioFlowSilenceTimeOut(5000) // 静音检测超时时间
                    .minVolumeCallbackTime(80) // 音量反馈间隔
                    .isCompress(compress) // 是否压缩上传
                    .build();

            // The client call runs on a fresh thread so the caller, possibly the main thread, does
            // not block; each start2 that passes the guard creates one thread.
            new Thread(() -> startRecognize(audioRecognizeRequest, audioRecognizeConfiguration)).start();
        }
    }

    /**
     * Does nothing while a session is still starting, before onStartRecord; cancel covers that
     * window.
     */
    public void stop() {
        if (recording && client != null) {
            client.stopAudioRecognize();
        }
    }

    public void setCallback(@NonNull RealRecognizeListener callback) {
        this.callback = callback;
    }

    private static void finishRecognition() {

    }

    /**
     * Integer.parseInt throws NumberFormatException if appId is not a decimal integer. The
     * timeouts are set through static ClientConfiguration calls, so they apply to every client, in
     * milliseconds.
     */
    public void init(Context context, String tencentAppSecretId, String tencentAppScretKey, String token) {
        client = new AAIClient(context, Integer.parseInt(appId), 0, tencentAppSecretId, tencentAppScretKey, token);

        //设置长语音连接超时时间
        ClientConfiguration.setAudioRecognizeConnectTimeout(3000);
        ClientConfiguration.setAudioRecognizeWriteTimeout(5000);

        mQCloudRecognizeResult = new AudioRecognizeResultListener() {

            @Override
            public void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId) {
                Logger.log(logTag, "分片on slice success..");
                Logger.log(logTag, "分片slice seq =" + seqId + "voiceid =" + result.getVoiceId() + "result = " + result.getText()
                        + "startTime =" + result.getStartTime() + "endTime = " + result.getEndTime());
                Logger.log(logTag, "分片on slice success..   ResultJson =" + result.getResultJson());

                // Slice and segment results share one map. The callback receives only the current
                // text, and the joined string is only logged.
                segmentResults.put(String.valueOf(seqId), result.getText());
                final String msg = joinResults(segmentResults);
                Logger.log(logTag, "分片slice msg=" + msg);
                if (callback != null) {
                    callback.onIntermediateResult(result.getText());
                } else {
                    Logger.log(logTag, "mQCloudRecognizeResult 为空，无法触发回调");
                }
            }

            @Override
            public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seqId) { // 语音流版本返回结果
                Logger.log(logTag, "语音流on segment success");
                Logger.log(logTag, "语音流segment seq =" + seqId + "voiceid =" + result.getVoiceId() + "result = " + result.getText()
                        + "startTime =" + result.getStartTime() + "endTime = " + result.getEndTime());
                Logger.log(logTag, "语音流segment success..   ResultJson =" + result.getResultJson());

                segmentResults.put(String.valueOf(seqId), result.getText());
                final String msg = joinResults(segmentResults);
                Logger.log(logTag, "语音流segment msg=" + msg);
                if (callback != null) {
                    callback.onPartialResult(result.getText());
                } else {
                    Logger.log(logTag, "mQCloudRecognizeResult 为空，无法触发回调");
                }
            }

            @Override
            public void onSuccess(AudioRecognizeRequest request, String text) {
                mainHandler.post(()->{
                    finishRecognition();
                });
                Logger.log(logTag, "识别结束, onSuccess..");
                Logger.log(logTag, "识别结束, result = " + text);
                // The callback is called directly on the SDK's callback thread, not posted through
                // mainHandler.
                if (callback != null) {
                    callback.onSuccess(text);
                } else {
                    Logger.log(logTag, "mQCloudRecognizeResult 为空，无法触发回调");
                }
            }

            @Override
            public void onFailure(final AudioRecognizeRequest request, final ClientException clientException, final ServerException serverException, final String response) {

                // Clearing starting lets start2 run again after a failed request.
                starting = false;
                if (response != null) {
                    Logger.log(logTag, "onFailure response.. :" + response);
                }

                if (clientException != null) {
                    Logger.log(logTag, "onFailure(clientException)..code:"+clientException.getCode()+", message=" + clientException.getMessage());
                }
                if (serverException != null) {
                    Logger.log(logTag, "onFailure(ServerException)..:" + serverException.getMessage());
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (clientException != null) { // 客户端异常
                            Logger.log(logTag, "识别状态：失败,  " + clientException);
                        }
                    }
                });
                // The callback gets only the fixed text "fail"; the exception and response details
                // go only to the log.
                if (callback != null) {
                    callback.onFailure("fail");
                } else {
                    Logger.log(logTag, "mQCloudRecognizeResult 为空，无法触发回调");
                }
            }
        };

        mQCloudRecognizeState = new AudioRecognizeStateListener() {
            // These fields belong to the single listener instance built in init, so they carry
            // over between sessions for the client's lifetime.
            private ExecutorService executor;

            private String pcmFileName = null;
            private String cacheDir = null;
            private DataOutputStream outputStream;

            private void convertToWav() {
                try {
                    WavCache.closeDataOutputStream(outputStream);  // 关闭音频数据的数据流
                    // The PCM stream is closed before the WAV header is added, as mono at 16000
                    // Hz. Any exception is only printed, so a failed conversion does not affect
                    // recognition.
                    WavCache.makePCMFileToWAVFile(cacheDir, pcmFileName, (short) 1, 16000); // 该函数给pcm音频数据添加头，形成wav音频文件
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartRecord(AudioRecognizeRequest request) {
                recording = true;
                // Setting recording and clearing starting together closes the guard window opened
                // by start2.
                starting = false;
                Logger.log(logTag, "onStartRecord..");
                mainHandler.post(() -> onRecordStart());

                if (saveAudioEnabled) {
                    // One executor per recording session, shut down once the WAV conversion is
                    // queued. It keeps PCM writes and the WAV conversion in submission order.
                    if (executor == null) {
                        executor = Executors.newSingleThreadExecutor();
                    }
                    // Each session writes to a new file named by the current time in milliseconds
                    // under external storage.
                    cacheDir = Environment.getExternalStorageDirectory().toString() + "/tencent_audio_sdk_cache";
                    pcmFileName = System.currentTimeMillis() + ".pcm";
                    outputStream = WavCache.creatPmcFileByPath(cacheDir, pcmFileName);  // 文件流
                }
                callback.onRecordingChanged(true);
            }

            @Override
            public void onNextAudioData(final short[] audioDatas, final int readBufferLength) {
                if (saveAudioEnabled) {
                    // Each chunk is queued so file writes run off the audio thread and in arrival
                    // order; this relies on the executor and stream created in onStartRecord.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            WavCache.savePcmData(outputStream, audioDatas, readBufferLength);
                        }
                    });
                }
            }

            @Override
            public void onStopRecord(AudioRecognizeRequest request) {
                Logger.log(logTag, "onStopRecord..");
                recording = false;
                mainHandler.post(() -> onRecordStop());

                if (saveAudioEnabled) {
                    // The conversion is queued behind all pending PCM writes. shutdown lets queued
                    // tasks finish but accepts no new ones, and nulling the field makes the next
                    // onStartRecord create a fresh executor.
                    executor.execute(() -> convertToWav());
                    executor.shutdown();
                    executor = null;
                }
                callback.onRecordingChanged(false);
            }

            @Override
            public void onVoiceVolume(AudioRecognizeRequest request, final int volume) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onVoiceDb(float decibel) {

            }

            @Override
            public void onSilentDetectTimeOut() {
                Logger.log(logTag, "onSilentDetectTimeOut: ");
            }

            private static void onRecordStop() {
            }

            private static void onRecordStart() {
            }
        };
    }
}
