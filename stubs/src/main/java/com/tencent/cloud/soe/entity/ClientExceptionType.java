package com.tencent.cloud.soe.entity;

/** Stand-in for the SOE client-side error kinds that the app raises or meets. */
public enum ClientExceptionType {
    AUDIO_RECORD_INIT_FAILED, AUDIO_RECORD_MULTIPLE_START
}
