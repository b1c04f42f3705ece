/*
 * Holds what a file download needs, namely URL, target path, prepared Request and resume flag, and
 * passes itself to OkHttpUtil.downloadFile. download is the only operation here that does work:
 * enqueue and execute do nothing, and executeForType returns null.
 */
package component.net.dispatcher;

import component.net.callback.DownloadFileCallback;
import component.net.callback.NetWorkCallback;
import component.net.util.OkHttpUtil;

import okhttp3.Request;

public class DownLoadDispatcher implements IDispatcher {
    public String url;
    public String filePath;
    public Request request;
    public boolean enabled = true;
    /** With it set, OkHttpUtil.downloadFile continues a partial fileName.downloading left by an earlier try. */
    public boolean resumable;

    public DownLoadDispatcher(String url, String filePath, Request request) {
        this.url = url;
        this.filePath = filePath;
        this.request = request;
    }

    @Override
    public <T> void enqueue(NetWorkCallback<T> callback) {

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public IDispatcher setDisabled(boolean isDisabled) {
        // Inverts the argument, e.g. setDisabled(true) makes isEnabled return false; returns this
        // so calls chain.
        enabled = !isDisabled;
        return this;
    }

    @Override
    public <T> void execute(NetWorkCallback<T> callback) {

    }

    @Override
    public <T> T executeForType(Class<T> typeClass) throws Exception {
        return null;
    }

    @Override
    public IDispatcher setResumable(boolean resumable) {
        // Returns this, so the flag can be set in the same chain before download is called.
        this.resumable = resumable;
        return this;
    }

    @Override
    public void download(DownloadFileCallback callback) {
        // OkHttpUtil receives the whole dispatcher and reads url, filePath, request and resumable
        // from it.
        OkHttpUtil.getInstance().downloadFile(this, callback);
    }
}
