package com.tencent.cloud.qcloudasrsdk.onesentence.common;

/** Stand-in for Tencent Cloud ASR's engine sample rates. */
public enum QCloudAudioFrequence {
    QCloudAudioFrequence8k("8k_zh"), QCloudAudioFrequence16k("16k_zh");

    private final String frequence;

    QCloudAudioFrequence(String frequence) { this.frequence = frequence; }

    public String getFrequence() { return frequence; }
}
