/*
 * Wraps a cloud speech-recognition SDK in two modes: streaming recognition of live microphone
 * audio, and one-shot recognition of a whole audio file. For streaming, startRealtimeRecognize
 * must run first to build the listeners and the client; start2 then clears earlier text, builds a
 * request and configuration and starts the session on a new thread, and stop or cancel ends it.
 * The recording and starting flags, shared with RecordingStateListener and the result listener,
 * keep start2 from opening overlapping sessions. For one-shot use, startOneSentenceRecognize sets
 * up the recognizer and its callback before recognizeFile sends audio.
 */
package com.tellatec.videobusiness.utils;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudAudioFrequence;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import app.core.Logger;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TxSpeechRecognizer {
    // 腾讯云的 AppId、SecretID 与 SecretKey
    public String appId = "0";
    /**
     * The credentials are read only when a client is built. Both start methods reuse an existing
     * client, so a later change reaches the one-sentence recognizer only after releaseOneSentence
     * clears it, and never reaches an aaiClient that is already built.
     */
    public String secretId = "YOUR_SECRET_ID";
    public String secretKey = "YOUR_SECRET_KEY";

    /**
     * Set true by onStartRecord and false by onStopRecord through setRecording; start2 does
     * nothing while it is true.
     */
    public boolean recording = false;
    /**
     * True from start2 until recording begins or the request fails or is cancelled, so a second
     * start2 in that window does not launch another session.
     */
    volatile boolean starting = false;

    /**
     * Built on the first startRealtimeRecognize call and then kept; startRecognize calls it
     * directly, so start2 needs startRealtimeRecognize to have run first.
     */
    public AAIClient aaiClient;
    /**
     * Both listeners are replaced on every startRealtimeRecognize call and picked up by the next
     * startRecognize, so the most recently passed callback receives the results.
     */
    public AudioRecognizeStateListener stateListener;
    public AudioRecognizeResultListener resultListener;
    public QCloudOneSentenceRecognizer oneSentenceRecognizer;

    /**
     * 是否压缩录音文件
     */
    public boolean compress = true;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread the
     * SDK callbacks use.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read in two places: start2 passes it to the audio data source, and RecordingStateListener
     * uses it to decide whether to write a PCM file and convert it to WAV.
     */
    public boolean saveAudio = false;
    /**
     * Keyed by the String form of seq, in first-insertion order; a repeated seq overwrites its
     * text but keeps its position. For example, putting 0 as a, 1 as b, then 0 as c makes
     * joinValues return c then b, each followed by CRLF.
     */
    public LinkedHashMap<String, String> segmentResults = new LinkedHashMap<>();

    public TxSpeechRecognizer() {
    }

    /**
     * The raw Map is passed through unchecked, so its values must be Strings or the cast in
     * joinValues throws ClassCastException.
     */
    public static String joinSegmentValues(TxSpeechRecognizer recognizer, Map map) {
        return recognizer.joinValues(map);
    }

    /**
     * Static accessors used by RecordingStateListener to reach the handler and recording flag.
     */
    public static Handler getHandler(TxSpeechRecognizer recognizer) {
        return recognizer.handler;
    }

    public static boolean setRecording(TxSpeechRecognizer recognizer, boolean recording) {
        recognizer.recording = recording;
        return recording;
    }

    /**
     * Prepares streaming recognition without starting it: sets the SDK's global connect (3000 ms)
     * and write (5000 ms) timeouts, builds listeners that forward to realtimeCallback, and creates
     * aaiClient if it does not exist yet.
     */
    public void startRealtimeRecognize(Activity activity, QCloudRealtimeRecognize realtimeCallback) {
        /*
         * 设置SDK的连接超时时间
         * 单位：ms
         */
        int connTimeout = 3000;
        ClientConfiguration.setAudioRecognizeConnectTimeout(connTimeout);

        /*
         * 设置SDK的写超时时间
         * 单位：ms
         */
        int writeTimeout = 5000;
        ClientConfiguration.setAudioRecognizeWriteTimeout(writeTimeout);

        resultListener = new AudioRecognizeResultListener() {
            @Override
            public void onSliceSuccess(final AudioRecognizeRequest request, final AudioRecognizeResult result, final int seq) {
                Logger.e("分片on slice success..");
                Logger.e("分片slice seq =" + seq + "voiceid =" + result.getVoiceId() + "result = " + result.getText() + "startTime =" + result.getStartTime() + "endTime = " + result.getEndTime());
                Logger.e("分片" + "on slice success..   ResultJson =" + result.getResultJson());
                // Slice and segment results share one map entry per seq, so a segment's text
                // replaces any partial slice text stored under the same seq.
                segmentResults.put(String.valueOf(seq), result.getText());
                Logger.e("分片slice msg=" + joinValues(segmentResults));
                // The callback receives only this piece of text; the joined text of all seqs is
                // only logged.
                realtimeCallback.onSlice(result.getText());
            }

            @Override
            public void onSegmentSuccess(final AudioRecognizeRequest request, final AudioRecognizeResult result, final int seq) {
                Logger.e("语音流on segment success");
                Logger.e("语音流segment seq =" + seq + "voiceid =" + result.getVoiceId() + "result = " + result.getText() + "startTime =" + result.getStartTime() + "endTime = " + result.getEndTime());
                Logger.e("语音流" + "segment success..   ResultJson =" + result.getResultJson());
                segmentResults.put(String.valueOf(seq), result.getText());
                Logger.e("语音流segment msg=" + joinValues(segmentResults));
                realtimeCallback.onSegment(result.getText());
            }

            @Override
            public void onSuccess(final AudioRecognizeRequest request, final String result) {
                handler.post(() -> {

                });
                Logger.e("识别结束, " + "onSuccess..");
                Logger.e("识别结束, " + "result = " + result);
                // Called directly on the thread that delivers onSuccess, not through handler, so a
                // callback that touches views must switch threads itself.
                realtimeCallback.onSuccess(result);
            }

            @Override
            public void onFailure(final AudioRecognizeRequest request, final ClientException clientException, final ServerException serverException, final String response) {
                // Clearing starting lets the next start2 proceed after a failed request; recording
                // is left unchanged.
                starting = false;
                if (response != null) {
                    Logger.e("onFailure response.. :" + response);
                }
                if (clientException != null) {
                    Logger.e("onFailure..:" + clientException);
                }
                if (serverException != null) {
                    Logger.e("onFailure..:" + serverException);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (clientException != null) {
                            Logger.e("识别状态：失败,  " + clientException);
                        }
                    }
                });
                // The callback always gets the fixed string "fail"; the exceptions and response
                // are only logged.
                realtimeCallback.onFailure2("fail");
            }

        };


        // A new state listener per call starts with no PCM file or executor of its own.
        stateListener = new RecordingStateListener(this, realtimeCallback);
        if (aaiClient == null) {
            aaiClient = new AAIClient(
                    activity, Integer.parseInt(appId), 0, secretId,
                    new LocalCredentialProvider(secretKey));
        }
    }

    /**
     * Lazily builds the one-sentence recognizer and replaces its callback on every call;
     * recognition starts only when recognizeFile sends data.
     */
    public void startOneSentenceRecognize(Activity activity, QCloudRecognizeResult callback) {
        if (oneSentenceRecognizer == null) {
            oneSentenceRecognizer = new QCloudOneSentenceRecognizer(activity,
                    appId, secretId, secretKey);
        }
        oneSentenceRecognizer.setCallback(new QCloudOneSentenceRecognizerListener() {
            @Override
            public void didStartRecord() {
                Logger.e("didStartRecord()");
            }

            @Override
            public void didStopRecord() {
                Logger.e("didStopRecord()");
            }

            @Override
            public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception error) {
                String resultStr = null;
                try {
                    // Expects JSON with a Response object holding Result. If parsing throws, the
                    // stack trace is printed and callback receives whatever Result was parsed.
                    JSONObject obj = JSON.parseObject(result);
                    JSONObject response = JSON.parseObject(obj.getString("Response"));
                    resultStr = response.getString("Result");
                    String duration = response.getString("AudioDuration");
                    Logger.e("resultStr = " + resultStr + ", aDuration = " + duration);
                    Logger.e("result === " + result);
                    // error is logged only when parsing got this far; in every path
                    // callback.onResult runs once per recognizeResult.
                    if (error != null) {
                        Logger.e("exception msg" + error + error.getLocalizedMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onResult(resultStr);
            }
        });
    }

    /**
     * Concatenates the map's values in iteration order, each followed by CRLF; an empty map yields
     * an empty string and a null value is appended as the text null.
     */
    public final String joinValues(Map<String, String> map) {
        StringBuffer sb = new StringBuffer();
        Set set = map.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entrys = (Map.Entry) it.next();
            //拼接内容
            String value = (String) entrys.getValue();
            sb.append(value + "\r\n");
        }
        return sb.toString();
    }


    public void stop() {
        // recording becomes true only when onStartRecord fires, so stop does not depend on it.
        if (aaiClient != null) {
            aaiClient.stopAudioRecognize();
        }
    }


    /**
     * Clears starting first so that a session cancelled before onStartRecord fired does not leave
     * start2 blocked.
     */
    public void cancel() {
        starting = false;
        if (aaiClient != null) {
            aaiClient.cancelAudioRecognize();
        }

    }

    /**
     * Sends the whole file as one request; the text arrives in the recognizeResult callback set by
     * startOneSentenceRecognize. Any exception, including a missing file or a recognizer that was
     * never created, is caught and printed, and then no callback runs.
     */
    public void recognizeFile(String fileName) {
        try (FileInputStream fis = new FileInputStream(fileName)) {

            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);

            QCloudOneSentenceRecognitionParams request = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            request.setData(bytes);
            request.setFilterDirty(0);  // 0 ：默认状态 不过滤脏词 1：过滤脏词
            request.setFilterModal(0);  //0 ：默认状态 不过滤语气词  1：部分过滤  2：严格过滤
            request.setFilterPunc(1);   //0 ：默认状态 不过滤标点符号 1：过滤句末的句号 2：滤所有标点
            request.setConvertNumMode(1);   //1：默认状态 根据场景智能转换为阿拉伯数字  0：全部转为中文数字
            // The request declares AAC data for the 16 kHz engine, so the file must hold audio in
            // that form.
            request.setVoiceFormat("aac");
            request.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            request.setEngSerViceType(QCloudAudioFrequence.QCloudAudioFrequence16k.getFrequence());
            request.setReinforceHotword(1);
            oneSentenceRecognizer.recognize(request);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("exception msg" + e.getMessage());
        }
    }


    /**
     * The aaiClient field is not cleared here, so a later startRealtimeRecognize reuses this same
     * object rather than building a new one.
     */
    public void release() {
        if (aaiClient != null) {
            aaiClient.release();
        }
    }

    /**
     * Nulling the field makes the next startOneSentenceRecognize build a fresh recognizer with the
     * current credentials.
     */
    public void releaseOneSentence() {
        if (oneSentenceRecognizer != null) {
            oneSentenceRecognizer.clear();
            oneSentenceRecognizer = null;
        }

    }

    /**
     * synchronized makes the flag check and the setting of starting one step, so two concurrent
     * calls cannot both pass the guard.
     */
    public synchronized void start2() {
        // Ignored while a session is recording or starting.
        if (recording || starting) {
            return;
        }
        // starting stays true until onStartRecord, onFailure or cancel clears it.
        starting = true;
        // Clearing here means joinValues reports only this session's text.
        segmentResults.clear();
        if (aaiClient != null) {
            // Any task still held by the client is cancelled before the new request; the returned
            // boolean is only logged.
            boolean taskExist = aaiClient.cancelAudioRecognize();
            Logger.e("taskExist=" + taskExist);
        }
        // 创建请求
        AudioRecognizeRequest recognizeRequest = new AudioRecognizeRequest.Builder()
                .pcmAudioDataSource(new AudioRecordDataSource(saveAudio))  //从录音中拿资源
                .setEngineModelType("16k_zh") // 设置识别的语言，支持16k中文普通话以及英文识别
                .setFilterDirty(0)  // 0 ：默认状态 不过滤脏词 1：过滤脏词
                .setFilterModal(1) //0 ：默认状态 不过滤语气词  1：部分过滤  2：严格过滤
                .setFilterPunc(1)  //0 ：默认状态 不过滤标点符号 1：过滤句末的句号 2：滤所有标点
                .setConvert_num_mode(1)  //1：默认状态 根据场景智能转换为阿拉伯数字 0：全部转为中文数字
                .setNeedvad(1) //0：关闭 1：开启
                .setWordInfo(1) // 是否显示词级别时间戳。0：不显示；1：显示，不包含标点时间戳，2：显示，包含标点时间戳。
                .build();
        // compress is read here, so a change to it applies from the next start2.
        AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration.Builder().
                setSilentDetectTimeOut(false).         //是否自动检测（超时/静音）
                        setSilentDetectTimeOutAutoStop(true).
                        audioFlowSilenceTimeOut(5000).
                        minVolumeCallbackTime(80).
                        isCompress(compress).
                        build();
        // The request is started on a new thread per call, so start2 returns at once.
        new Thread(() -> startRecognize(recognizeRequest, configuration)).start();

    }

    // 开启识别
    private void startRecognize(AudioRecognizeRequest recognizeRequest,
                                AudioRecognizeConfiguration configuration) {
        aaiClient.startAudioRecognize(recognizeRequest, resultListener,
                stateListener, configuration);
    }

    /**
     * Callbacks for streaming recognition: the result listener calls onSlice, onSegment, onSuccess
     * and onFailure2, and RecordingStateListener calls onRecording with true at recording start
     * and false at stop.
     */
    public interface QCloudRealtimeRecognize {
        /**
         * 失败
         *
         * @param msg
         */
        void onFailure2(String msg);

        /**
         * 一句话的回调
         *
         * @param text
         */
        void onSegment(String text);

        void onSlice(String text);

        void onRecording(boolean isRecording);

        /**
         * 成功
         *
         * @param msg
         */
        void onSuccess(String msg);
    }

    /**
     * Receives the parsed Result text, or null if the one-sentence response could not be parsed.
     */
    public interface QCloudRecognizeResult {
        void onResult(String msg);
    }

    /**
     * Follows the recording lifecycle for one startRealtimeRecognize call: it updates the
     * recognizer's recording and starting flags, reports onRecording, and, when saveAudio is set,
     * writes captured samples to a timestamped PCM file and converts it to WAV. A single-thread
     * executor runs the writes and the final close-and-convert in the order they were queued.
     */
    static class RecordingStateListener implements AudioRecognizeStateListener {
        public String pcmFileName;
        public String cacheDirPath;
        public ExecutorService executor;
        public DataOutputStream pcmStream;
        public final TxSpeechRecognizer.QCloudRealtimeRecognize callback;
        public final TxSpeechRecognizer recognizer;

        public RecordingStateListener(TxSpeechRecognizer recognizer, TxSpeechRecognizer.QCloudRealtimeRecognize callback) {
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

        /**
         * Each buffer becomes a queued write; the samples array is held as passed, not copied,
         * until the executor thread writes it. This relies on onStartRecord having created the
         * executor for the current session.
         */
        public void onNextAudioData(short[] data, int size) {
            if (recognizer.saveAudio) {
                this.executor.execute(new PcmBufferWriter(this, data, size));
            }

        }

        /**
         * Flags are updated before anything else, so start2 sees recording as true as soon as the
         * SDK reports the start.
         */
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

                // The millisecond timestamp gives each session its own file name in the cache
                // folder on external storage.
                this.cacheDirPath = Environment.getExternalStorageDirectory().toString() + "/tencent_audio_sdk_cache";
                this.pcmFileName = System.currentTimeMillis() + ".pcm";
                this.pcmStream = WavCache.creatPmcFileByPath(this.cacheDirPath, this.pcmFileName);
            }

            this.callback.onRecording(true);
        }

        public void onStopRecord(AudioRecognizeRequest request) {
            Logger.e("onStopRecord..");
            TxSpeechRecognizer.setRecording(recognizer, false);
            TxSpeechRecognizer.getHandler(this.recognizer).post(() -> onRecordStopUi());
            if (recognizer.saveAudio) {
                // The stream and names are copied into locals so the queued task closes and
                // converts this session's file even if a new session reassigns the fields.
                final DataOutputStream stream = this.pcmStream;
                final String dirPath = this.cacheDirPath;
                final String fileName = this.pcmFileName;
                this.executor.execute(() -> {
                    WavCache.closeDataOutputStream(stream);
                    WavCache.makePCMFileToWAVFile(dirPath, fileName);
                });
                // shutdown still lets the already queued writes and the conversion run, in order,
                // on the executor's one thread; nulling the field makes the next onStartRecord
                // create a new executor.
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

        /**
         * One queued write of a sample buffer to the PCM stream of the session that was active
         * when it was queued.
         */
        static class PcmBufferWriter implements Runnable {
            public final RecordingStateListener listener;
            public final short[] samples;
            public final int length;
            // Taken when the write is queued, so a later session's stream is never written to.
            public final DataOutputStream stream;

            public PcmBufferWriter(RecordingStateListener listener, short[] samples, int length) {
                this.listener = listener;
                this.samples = samples;
                this.length = length;
                this.stream = listener.pcmStream;
            }

            public void run() {
                // Hands the samples and length to WavCache for the stream captured at
                // construction.
                WavCache.savePcmData(this.stream, samples, length);
            }
        }
    }
}
