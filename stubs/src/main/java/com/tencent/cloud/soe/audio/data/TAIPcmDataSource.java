package com.tencent.cloud.soe.audio.data;

import com.tencent.cloud.soe.entity.ClientException;

/** Stand-in for the SOE PCM source: 16 kHz mono 16-bit samples, read in chunks. */
public interface TAIPcmDataSource {

    /** Fills up to length samples; returns how many, or -1 once the source has stopped. */
    int read(short[] audioPcmData, int length);

    void start() throws ClientException;

    void stop();

    boolean isCallbackAudioData();
}
