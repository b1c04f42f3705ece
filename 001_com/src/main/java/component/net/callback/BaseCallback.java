package component.net.callback;

/**
 * Life cycle of one request. Every method is a no-op here, so callers override only what they
 * need. A failure comes in through onFailure, which hands it to onError.
 */
public abstract class BaseCallback {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    public void onFailure(Exception e) {
        onError(e);
    }

    public void onError(Exception e) {
    }
}
