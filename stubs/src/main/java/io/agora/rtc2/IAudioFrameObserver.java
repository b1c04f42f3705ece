package io.agora.rtc2;

import java.nio.ByteBuffer;

/** Stand-in for the Agora RTC audio frame observer: receives the captured (recorded) PCM frames. */
public interface IAudioFrameObserver {

    boolean onRecordAudioFrame(String channelId, int sampleRate, int channels, int samplesPerChannel,
                               int bytesPerSample, ByteBuffer buffer, long renderTimeMs);
}
