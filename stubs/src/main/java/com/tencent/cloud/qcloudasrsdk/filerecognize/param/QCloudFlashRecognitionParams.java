package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/** Stand-in for the flash recognition request: the audio and the recognition options. */
public class QCloudFlashRecognitionParams {

    private byte[] data;
    public String engineModelType;
    public int filterDirty;
    public int filterModal;
    public int filterPunc;
    public int convertNumMode;
    public String voiceFormat;

    public static Object defaultRequestParams() { return new QCloudFlashRecognitionParams(); }

    public void setData(byte[] data) { this.data = data; }

    public byte[] getData() { return data; }
}
