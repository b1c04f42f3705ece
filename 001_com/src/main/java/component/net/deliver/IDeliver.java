package component.net.deliver;

import component.net.callback.BaseCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;

/**
 * Hands a request's events to its callback, on the thread the implementation chooses.
 */
public interface IDeliver {
    void deliverStart(BaseCallback callback);

    <T> void deliverSuccess(NetWorkCallback<T> callback, T t);

    void deliverError(BaseCallback callback, Exception exception);

    void deliverProgress(DownloadProgressCallback callback, long currentLength, long totalLength, int percent);

    void deliverFinish(BaseCallback callback);

    void deliverCancel(BaseCallback callback);
}
