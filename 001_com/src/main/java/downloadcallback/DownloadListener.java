package downloadcallback;

/**
 * Events of one file download through app.http.HttpClient. Every method does nothing by default,
 * so callers override only what they need. The same event goes under several names in the
 * callers; each name hands on to the next: onSuccess to onComplete, onFailure to onError to
 * onFail. A download that is cancelled gets onCancel only.
 */
public interface DownloadListener {
    default void onStart() {
    }

    default void onDownloading(long current, long total, long percent) {
    }

    default void onSuccess() {
        onComplete();
    }

    default void onComplete() {
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onError(Exception e) {
        onFail(e);
    }

    default void onFail(Exception e) {
    }

    default void onCancel() {
    }

    default void onFinish() {
    }
}
