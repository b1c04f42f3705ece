package component.net.callback;

/**
 * Callback of a file download: onSuccess when the file is in place, onFail on a failure.
 */
public abstract class DownloadFileCallback extends BaseCallback {
    public void onSuccess() {
    }

    /** OkHttpUtil delivers a download's finish once the file is in place: that is its success. */
    @Override
    public void onFinish() {
        onSuccess();
    }

    @Override
    public void onError(Exception e) {
        onFail(e);
    }

    public void onFail(Exception e) {
    }
}
