/*
 * Wraps a preload callback so that each onError, onProgress and onSuccess call, made from any
 * thread, is posted to the Android main looper and delivered to the wrapped target there. When the
 * target is null, each call only writes a log line through DigitalMobileJNI and nothing is posted.
 */
package im.zego.digitalmobile.resource;

import android.os.Handler;
import android.os.Looper;

import im.zego.digitalmobile.ZegoDigitalHumanResource;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.resource2.DigitalHumanLog;

/**
 * 在主线程回调预加载状态回调
 */
public final class MainThreadPreloadCallback implements ZegoDigitalHumanResource.PreloadCallback {

    public final ZegoDigitalHumanResource.PreloadCallback target;
    public final Handler mainHandler;

    public MainThreadPreloadCallback(ZegoDigitalHumanResource.PreloadCallback target) {
        // The handler is bound to the main looper here, so every Runnable posted below runs on the
        // main thread in the order it was posted.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.target = target;
    }

    @Override
    public final void onError(final int errorCode, final String msg) {
        if (target != null) {
            mainHandler.post(() -> dispatchError(errorCode, msg));
        } else {
            DigitalMobileJNI.log(2, "PreloadCallbackMainThreadDecorator", "target callback is null, can not post onError");
        }
    }

    @Override
    public final void onProgress(final int percent) {
        if (target != null) {
            mainHandler.post(() -> dispatchProgress(percent));
        } else {
            DigitalMobileJNI.log(2, "PreloadCallbackMainThreadDecorator", "target callback is null, can not post onProgress");
        }
    }

    @Override
    public final void onSuccess() {
        if (target != null) {
            // The call is queued rather than run here, so the target sees it only after the main
            // thread has handled any messages posted before it.
            mainHandler.post(target::onSuccess);
        } else {
            DigitalMobileJNI.log(2, "PreloadCallbackMainThreadDecorator", "target callback is null, can not post onSuccess");
        }
    }

    private void dispatchProgress(int percent) {
        target.onProgress(percent);
    }

    private void dispatchError(int errorCode, String msg) {
        target.onError(errorCode, msg);
    }
}
