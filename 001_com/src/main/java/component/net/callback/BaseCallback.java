package component.net.callback;

/**
 * Life cycle of one request. Every method is a no-op here, so callers override only what they
 * need. A failure is delivered to onError (IDeliver.deliverError), which hands it to onFailure.
 */
public abstract class BaseCallback {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    public void onFailure(Exception e) {
    }

    public void onError(Exception e) {
        onFailure(e);
    }
}
