package im.zego.internal.screencapture;

import android.graphics.Rect;

/**
 * The ZegoScreenCaptureInnerConfig class is used to set the parameters of the captured object.
 */
public class ZegoScreenCaptureInnerConfig {
    /**
     * Whether to capture video, default is false (not capture), true means to capture
     */
    public boolean captureVideo;

    /**
     * Whether to capture audio, default is false (not capture), true means to capture
     */
    public boolean captureAudio;

    /**
     * Playback volume of the captured application, default is 100.
     */
    public int applicationVolume;

    /**
     * Sampling rate for capturing audio, default is 16000.
     */
    public int sampleRate;

    /**
     * Number of sound channels, default is 2
     */
    public int channel;

    /**
     * Custom crop rectangle.
     */
    public Rect cropRect;

    /**
     * Capture Orientation
     */
    public int captureOrientation;

    /**
     * Fields are public and can be changed; the constructor only sets the documented defaults.
     */
    public ZegoScreenCaptureInnerConfig() {
        captureVideo = false;
        captureAudio = false;
        applicationVolume = 100;
        sampleRate = 16000;
        channel = 2;
        // Starts as an empty rectangle rather than null, though a caller may still assign null.
        cropRect = new Rect(0, 0, 0, 0);
        captureOrientation = 0;
    }
}
