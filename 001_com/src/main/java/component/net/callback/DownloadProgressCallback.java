package component.net.callback;

/**
 * A download callback that also hears progress: bytes so far, total bytes (-1 when unknown) and
 * percent.
 */
public abstract class DownloadProgressCallback extends DownloadFileCallback {
    public void onProgress(long currentLength, long totalLength, long percent) {
    }
}
