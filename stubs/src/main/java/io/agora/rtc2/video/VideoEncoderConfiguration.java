package io.agora.rtc2.video;

/** Stand-in for the Agora RTC video encoder settings. */
public class VideoEncoderConfiguration {

    public int bitrate;
    public int frameRate;
    public VideoDimensions dimensions;

    /** Width and height of the encoded video. */
    public static class VideoDimensions {
        public int width;
        public int height;
    }
}
