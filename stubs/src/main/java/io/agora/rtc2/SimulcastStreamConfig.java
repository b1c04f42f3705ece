package io.agora.rtc2;

import io.agora.rtc2.video.VideoEncoderConfiguration;

/** Stand-in for the Agora RTC low-stream settings. */
public class SimulcastStreamConfig {

    public int bitrate;
    public int framerate;
    public VideoEncoderConfiguration.VideoDimensions dimensions;
}
