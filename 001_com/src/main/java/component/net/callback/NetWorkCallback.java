package component.net.callback;

/**
 * T is read from the subclass's generic superclass to parse the body, so callers subclass it
 * with a concrete type. The parsed body comes in through onSuccess, which hands it to onResponse.
 */
public abstract class NetWorkCallback<T> extends BaseCallback {
    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }
}
