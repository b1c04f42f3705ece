package com.sydetra.component.rtc;

import java.nio.ByteBuffer;

/**
 * Receives the audio frames that the RTC engine captures (registered through
 * RtcManager.registerAudioFrameObserver). Returns whether the frame was handled.
 */
public interface IRtcAudioFrameObserver {

    boolean onRecordAudioFrame(String channelId, int sampleRate, int channels, int frameType, int samplesPerChannel,
                               int bytesPerSample, ByteBuffer buffer, long captureTsMs, int totalBufferLength) throws Exception;
}
