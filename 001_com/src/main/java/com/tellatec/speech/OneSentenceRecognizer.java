/*
 * Sends a whole audio file to the cloud one-sentence speech recognizer and reports the recognized
 * text or an error to a KPlayerRecognizeListener. initRecognizer builds the SDK recognizer and
 * installs a callback that parses the JSON reply and forwards its Result and RequestId.
 * recognizeFile checks state and path, loads the file into memory with readFileBytes and submits
 * it as AAC data for the 16k engine. initRecognizer must run before recognizeFile, and release
 * drops both the recognizer and the listener. Local failures before submission use code "-1", and
 * failures reported through the SDK callback use "-2".
 */
package com.tellatec.speech;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tellatec.log.LogReport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudAudioFrequence;
import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import app.core.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class OneSentenceRecognizer {

    private static final String TAG = "TxSpeechRecognizer";

    public QCloudOneSentenceRecognizer recognizer;

    public KPlayerRecognizeListener listener;

    public String appId = "0000000000";

    /**
     * Returns the child only when it is a JSON object. A missing key, JSON null, a primitive or an
     * array all give null, so callers need only one null check.
     */
    public final JsonObject getJsonObject(JsonObject root, String key) {
        if (root == null || !root.has(key)) {
            return null;
        }
        JsonElement element = root.get(key);
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        return element.getAsJsonObject();
    }

    /**
     * Falls back to defaultValue for a missing key, for JSON null, or when getAsString rejects the
     * element, as it does for an object or array; a numeric 42 comes back as "42".
     */
    public final String getStringOrDefault(JsonObject json, String key, String defaultValue) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) {
            return defaultValue;
        }
        try {
            return element.getAsString();
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    //初始化
    public void initRecognizer(String secretId, String secretKey, String token) {

        logInfo("一句话识别初始化");

        this.recognizer = new QCloudOneSentenceRecognizer(appId, secretId, secretKey, token);
        // The callback checks in order for an SDK exception, an empty body and a missing Response
        // object, then extracts the fields. A missing Result or RequestId becomes an empty string
        // rather than an error.
        recognizer.setCallback(new QCloudOneSentenceRecognizerListener() {

            @Override
            public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception e) {
                if (e != null) {
                    notifyError("-2", e.getMessage(), e);
                    return;
                }

                if (TextUtils.isEmpty(result)) {
                    notifyError("-2", "识别返回为空", null);
                    return;
                }
                try {
                    // Malformed JSON or a non-object top level throws here and is reported as -2
                    // by the catch below.
                    JsonObject resultJson = JsonParser.parseString(result).getAsJsonObject();
                    JsonObject response = getJsonObject(resultJson, "Response");
                    if (response == null) {
                        notifyError("-2", "识别返回缺少 Response", null);
                        return;
                    }
                    String resultValue = getStringOrDefault(response, "Result", "");
                    String requestId = getStringOrDefault(response, "RequestId", "");
                    logInfo("一句话识别成功, Result=" + resultValue + ", RequestId= " + requestId);
                    // With no listener, a successful result is still logged but goes nowhere else.
                    if (listener == null) {
                        return;
                    }
                    listener.onRecognized(requestId, resultValue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    notifyError("-2", ex.getMessage(), ex);
                }
            }

            @Override
            public void didStartRecord() {
                Logger.d(TAG, "didStartRecord()");
            }

            @Override
            public void didStopRecord() {
                Logger.d(TAG, "didStopRecord()");
            }
        });
    }

    /**
     * The listener is told first, and the failure is logged even when there is no listener.
     */
    public final void notifyError(String code, String message, Throwable throwable) {
        if (listener != null) {
            listener.onError(code, message, throwable);
        }
        logInfo("一句话识别失败, " + "errorCode:" + code + ", errorMsg=" + message);
    }

    /**
     * Each message goes both to the report service, wrapped as {"msg": ...}, and to the local
     * debug log.
     */
    public final void logInfo(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("msg", msg);
        LogReport.Companion.getInstance().report("info", "ASR", "ASR", json.toString());
        Logger.d(TAG, msg);
    }

    /**
     * Sizes a single array from file.length(). Lengths above Integer.MAX_VALUE are rejected before
     * allocating because an array cannot hold them, and a zero-length file returns an empty array
     * without opening the file.
     */
    public final byte[] readFileBytes(File file) throws IOException {
        long fileLength = file.length();
        if (fileLength > Integer.MAX_VALUE) {
            throw new IOException("音频文件超过可读取上限");
        }
        int length = (int) fileLength;
        byte[] data = new byte[length];
        if (length == 0) {
            return data;
        }
        try (FileInputStream inputStream = new FileInputStream(file)) {
            int offset = 0;
            byte[] buffer = new byte[8192];
            while (offset < length) {
                // Each read is capped at the bytes still expected, so a file that grows after
                // length() is cut at the old size; a 10000-byte file takes one 8192-byte read,
                // then one of 1808.
                int read = inputStream.read(buffer, 0, Math.min(buffer.length, length - offset));
                if (read == -1) {
                    break;
                }
                System.arraycopy(buffer, 0, data, offset, read);
                offset += read;
            }
            // A file that shrank before reading hits -1 early and is rejected here rather than
            // returned with zero padding.
            if (offset != length) {
                throw new IOException("音频读取不完整");
            }
            return data;
        }
    }

    //文件读取
    public void recognizeFile(String filePath) {

        // Each precondition failure returns before touching the SDK, so the listener hears about
        // it exactly once.
        if (recognizer == null) {
            notifyError("-1", "识别器未初始化", null);
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            notifyError("-1", "filePath 为空", null);
            return;
        }

        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            notifyError("-1", "音频文件不存在", null);
            return;
        }

        try {
            byte[] data = readFileBytes(file);

            // The filters, the number mode, the AAC format and the 16k engine are fixed here for
            // every file sent.
            QCloudOneSentenceRecognitionParams requestParams = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            requestParams.setData(data);
            requestParams.setFilterDirty(1);
            requestParams.setFilterModal(2);
            requestParams.setFilterPunc(1);
            requestParams.setConvertNumMode(0);
            requestParams.setVoiceFormat("aac");
            requestParams.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            requestParams.setEngSerViceType(QCloudAudioFrequence.QCloudAudioFrequence16k.getFrequence());

            recognizer.recognize(requestParams);
        } catch (OutOfMemoryError e) {
            notifyError("-1", "内存不足，音频文件过大", e);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError("-1", e.getMessage(), e);
        }
    }

    //释放资源
    public void release() {
        // After this, recognizeFile reports -1 until initRecognizer runs again. The listener is
        // cleared even without a recognizer, so results arriving later are only logged.
        if (recognizer != null) {
            recognizer.clear();
            logInfo("一句话识别器资源释放");
            recognizer = null;
        }
        listener = null;
    }

    public void setListener(@NonNull KPlayerRecognizeListener listener) {
        this.listener = listener;
    }
}
