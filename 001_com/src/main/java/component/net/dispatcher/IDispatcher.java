package component.net.dispatcher;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;

/**
 * A built request: enqueue runs it on OkHttp's threads, execute on the calling thread. The
 * callbacks go through the main-thread deliverer unless isNativeDeliver() is true.
 */
public interface IDispatcher {
    <T> void enqueue(NetWorkCallback<T> callback);

    boolean isEnabled();

    IDispatcher setDisabled(boolean isDisabled);

    <T> void execute(NetWorkCallback<T> callback);

    <T> T executeForType(Class<T> typeClass) throws Exception;

    void download(DownloadFileCallback callback);

    default boolean isNativeDeliver() {
        return false;
    }

    /** executeForType under the callers' name. */
    default <T> T execute(Class<T> typeClass) throws Exception {
        return executeForType(typeClass);
    }

    /** download under the callers' name. */
    default void enqueue(DownloadFileCallback callback) {
        download(callback);
    }

    /** A download always replaces an earlier file (OkHttpUtil.downloadFile), so this only chains. */
    default IDispatcher overwrite(boolean overwrite) {
        return this;
    }

    /** Only a download takes it: see DownLoadDispatcher. */
    default IDispatcher setResumable(boolean resumable) {
        return this;
    }
}
