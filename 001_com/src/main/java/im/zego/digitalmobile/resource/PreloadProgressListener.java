/*
 * Adapts LoadListener events to a PreloadCallback, turning fractional progress into whole
 * percentages that only rise.
 */
package im.zego.digitalmobile.resource;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.ZegoDigitalHumanResource;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

public final class PreloadProgressListener implements LoadListener {

    public final ZegoDigitalHumanResource.PreloadCallback callback;

    /**
     * Highest percentage reported so far. It starts at 0, so a progress of 0 is never forwarded.
     */
    public int progress;

    public PreloadProgressListener(MainThreadPreloadCallback callback) {
        this.callback = callback;
        progress = 0;
    }

    @Override
    public void onProgress(float progress) {
        // Truncates, so 0.559 becomes 55. An equal value is dropped silently and a smaller one is
        // only logged, so each percentage reaches the callback at most once.
        int newProgress = (int) (progress * 100);
        if (newProgress > this.progress) {
            this.progress = newProgress;
            callback.onProgress(newProgress);
        } else if (newProgress < this.progress) {
            DigitalMobileJNI.log(3, "LoadHelper", "onProgress: newProgress < mProgress, newProgress: " + newProgress + ", mProgress: " + this.progress);
        }
    }

    @Override
    public void onError(DigitalMobileErrorCode code) {
        // The enum constant's name serves as the message.
        callback.onError(code.code, code.name());
    }

    @Override
    public void onSuccess(ResourceInfo info) {
        // The ResourceInfo is dropped, so the preload callback only learns that the load
        // succeeded.
        callback.onSuccess();
    }
}
