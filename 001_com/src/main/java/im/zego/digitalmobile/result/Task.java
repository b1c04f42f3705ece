/*
 * Guards a render-info response before preloading. checkPreloadSupport returns true only when Data
 * is present and its small-image-mode flag is TRUE. Otherwise it logs the whole payload at level
 * 3, calls onFinish if a callback is set, and returns false.
 */
package im.zego.digitalmobile.result;

import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.model.GetRenderInfoResponse;

public final class Task {

    public final String tags;

    public final GetRenderInfoResponse payload;

    public final TaskCallback2 callback;

    public Task(String[] tags, GetRenderInfoResponse payload, TaskCallback2 callback) {
        this.tags = String.join(",", tags);
        this.payload = payload;
        this.callback = callback;
    }

    /** True when the digital human's package can run on the device (small image mode). */
    public boolean checkPreloadSupport() {
        // payload itself must be non-null, since Data is read from it without a check.
        // Boolean.TRUE.equals treats a null flag as unsupported.
        if (payload.Data != null && Boolean.TRUE.equals(payload.Data.IsSupportSmallImageMode)) {
            return true;
        }
        DigitalMobileJNI.log(3, tags, "preload not supported, response: " + payload);
        if (callback != null) {
            callback.onFinish();
        }
        return false;
    }

    public interface TaskCallback2 {
        void onFinish();
    }
}
