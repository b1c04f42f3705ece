/*
 * Pairs a typed response body with a comma-joined tag string and a callback. checkNonNullBody acts
 * as a guard: a null body is logged at level 3 and onReady is still called, so whoever waits on
 * the callback is not left hanging.
 */
package im.zego.digitalmobile.result;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

public final class Response2<T> {

    public final String tags;

    public final T body;

    public final String bodyKey;

    public final ResponseCallback callback;

    public Response2(String[] tags, Object body, ResponseCallback callback) {
        // Tags are joined with commas, so {"A","B"} becomes "A,B"; a null array throws.
        this.tags = String.join(",", tags);
        // The cast is unchecked, so a body of the wrong type only fails where it is later used as
        // T.
        this.body = (T) body;
        this.bodyKey = "getRenderInfo().responseBody";
        this.callback = callback;
    }

    /** True when the body is there; otherwise logs it and calls the callback. */
    public boolean checkNonNullBody() {
        if (body != null) {
            return true;
        }
        DigitalMobileJNI.log(3, tags, bodyKey + " is null");
        if (callback != null) {
            callback.onReady();
        }
        return false;
    }

    public interface ResponseCallback {
        void onReady();
    }
}
