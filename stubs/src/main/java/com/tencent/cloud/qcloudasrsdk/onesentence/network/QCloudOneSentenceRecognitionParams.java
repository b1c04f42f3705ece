package com.tencent.cloud.qcloudasrsdk.onesentence.network;

import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;

/** Stand-in for Tencent Cloud ASR's one-sentence request: the audio and its format. */
public class QCloudOneSentenceRecognitionParams {
    private byte[] data;
    private String voiceFormat;
    private QCloudSourceType sourceType;
    private String engSerViceType;

    public static Object defaultRequestParams() { return new QCloudOneSentenceRecognitionParams(); }

    public byte[] getData() { return data; }

    public void setData(byte[] data) { this.data = data; }

    /**
     * These five setters drop their value here; the SDK passes each to the recognition request.
     */
    public void setFilterDirty(int value) {}

    public void setFilterModal(int value) {}

    public void setFilterPunc(int value) {}

    public void setConvertNumMode(int value) {}

    public void setReinforceHotword(int value) {}

    public void setVoiceFormat(String voiceFormat) { this.voiceFormat = voiceFormat; }

    public void setSourceType(QCloudSourceType sourceType) { this.sourceType = sourceType; }

    public void setEngSerViceType(String engSerViceType) { this.engSerViceType = engSerViceType; }
}
