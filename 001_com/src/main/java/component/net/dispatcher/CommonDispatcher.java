/*
 * Wraps one prepared OkHttp Request and passes itself to the OkHttpUtil singleton, which runs it
 * asynchronously, synchronously or parsed into a class. download does nothing here.
 */
package component.net.dispatcher;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;
import component.net.util.OkHttpUtil;

import okhttp3.Request;

public class CommonDispatcher implements IDispatcher {
    public Request request;
    /**
     * Only reported through isEnabled; this class itself never reads it before sending.
     */
    public boolean enabled = true;

    public CommonDispatcher(Request request) {
        this.request = request;
    }

    @Override
    public <T> void enqueue(NetWorkCallback<T> callback) {
        OkHttpUtil.getInstance().enqueueRequest(this, callback);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public IDispatcher setDisabled(boolean isDisabled) {
        // Stores the inverse, e.g. setDisabled(true) makes isEnabled return false; returns this
        // for chaining.
        enabled = !isDisabled;
        return this;
    }

    @Override
    public <T> void execute(NetWorkCallback<T> callback) {
        OkHttpUtil.getInstance().executeSync(this, callback);
    }

    @Override
    public <T> T executeForType(Class<T> typeClass) throws Exception {
        return OkHttpUtil.getInstance().executeForType(this, typeClass);
    }

    @Override
    public void download(DownloadFileCallback callback) {

    }
}
