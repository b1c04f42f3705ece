package com.tencent.aai.config;

/** Stand-in for Tencent Cloud ASR's client settings: the timeouts, in milliseconds. */
public final class ClientConfiguration {
    private static int connectTimeout = 3000;
    private static int writeTimeout = 5000;

    private ClientConfiguration() {}

    public static void setAudioRecognizeConnectTimeout(int millis) { connectTimeout = millis; }

    public static void setAudioRecognizeWriteTimeout(int millis) { writeTimeout = millis; }
}
