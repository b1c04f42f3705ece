package com.tencent.cloud.qcloudasrsdk.onesentence.common;

/** Stand-in for Tencent Cloud ASR's audio source kinds: a URL, or the audio's bytes. */
public enum QCloudSourceType {
    QCloudSourceTypeUrl, QCloudSourceTypeData
}
