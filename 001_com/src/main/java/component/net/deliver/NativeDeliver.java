/*
 * Calls each callback method directly on the delivering thread, with no thread switch or queueing,
 * so the callback runs before the deliver call returns.
 */
package component.net.deliver;

import component.net.callback.BaseCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;

/**
 * Calls the callback at once, on the thread that delivers (OkHttp's or the caller's).
 */
public class NativeDeliver implements IDeliver {
    @Override
    public void deliverStart(BaseCallback callback) {
        callback.onStart();
    }

    @Override
    public <T> void deliverSuccess(NetWorkCallback<T> callback, T t) {
        callback.onSuccess(t);
    }

    @Override
    public void deliverError(BaseCallback callback, Exception exception) {
        // This goes through onError, which BaseCallback passes to onFailure and
        // DownloadFileCallback to onFail.
        callback.onError(exception);
    }

    @Override
    public void deliverProgress(DownloadProgressCallback callback, long currentLength, long totalLength, int percent) {
        // The int percent widens to the long parameter of onProgress.
        callback.onProgress(currentLength, totalLength, percent);
    }

    @Override
    public void deliverFinish(BaseCallback callback) {
        callback.onFinish();
    }

    @Override
    public void deliverCancel(BaseCallback callback) {
        callback.onCancel();
    }
}
