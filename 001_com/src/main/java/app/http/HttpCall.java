package app.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import component.net.exception.NetWorkException;
import downloadcallback.DownloadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request. execute/parse/parseAs(Class) run it on the calling thread and return the parsed
 * body; a status outside 2xx throws NetWorkException(status, message).
 *
 * The download forms (enqueue, start, download, execute(listener): in the background, with the
 * events on the main thread) save the body as fileDir/fileName. The bytes
 * go first to fileName.downloading, which takes the final name at the end. An existing file is
 * kept, and reported as downloaded, unless overwrite is set. With resumable set, a partial file
 * left by an earlier try is continued with a Range request.
 */
public class HttpCall {
    private final HttpClient client;
    private final Request request;
    private final String fileDir;
    private final String fileName;
    private boolean overwrite;
    private boolean resumable;
    private volatile DownloadListener listener;
    /** Runs each event with the listener set at that time. */
    private volatile Executor events = Runnable::run;
    private Call call;

    HttpCall(HttpClient client, Request request, String fileDir, String fileName) {
        this.client = client;
        this.request = request;
        this.fileDir = fileDir;
        this.fileName = fileName;
    }

    public Request getRequest() {
        return request;
    }

    // ---- plain requests ----
    String fetch() throws IOException {
        try (Response response = client.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new NetWorkException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    public <T> T execute(Class<T> clazz) throws IOException {
        return HttpResult.parseBody(fetch(), clazz);
    }

    public <T> T parse(Class<T> clazz) throws IOException {
        return execute(clazz);
    }

    public <T> T parseAs(Class<T> clazz) throws IOException {
        return execute(clazz);
    }

    // ---- downloads ----
    public HttpCall overwrite(boolean overwrite) {
        this.overwrite = overwrite;
        return this;
    }

    public HttpCall setOverwrite(boolean overwrite) {
        return overwrite(overwrite);
    }

    public HttpCall resumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public HttpCall setResumable(boolean resumable) {
        return resumable(resumable);
    }

    /** Sets the listener that hears the events from now on. */
    public HttpCall callback(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the download in the background with the given overwrite; see callback(). */
    public HttpCall start(boolean overwrite) {
        this.overwrite = overwrite;
        enqueue(listener);
        return this;
    }

    public void start(DownloadListener listener) {
        enqueue(listener);
    }

    public void download(DownloadListener listener) {
        enqueue(listener);
    }

    public void enqueue(DownloadListener listener) {
        this.listener = listener;
        events = new Handler(Looper.getMainLooper())::post;
        final File target = new File(fileDir, fileName);
        if (skipExisting(target)) return;
        final File part = new File(fileDir, fileName + ".downloading");
        call = client.getClient().newCall(rangeRequest(part));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    save(response, part, target);
                } catch (IOException e) {
                    fail(c, e);
                }
            }
        });
    }

    /** As enqueue: its caller (AudioDownloader) starts it on the main thread, where no network call may run. */
    public void execute(DownloadListener listener) {
        enqueue(listener);
    }

    public void cancel() {
        if (call != null) call.cancel();
    }

    private boolean skipExisting(File target) {
        events.execute(() -> {
            DownloadListener l = listener;
            if (l != null) l.onStart();
        });
        if (overwrite || !target.isFile()) return false;
        succeed();
        return true;
    }

    private void succeed() {
        events.execute(() -> {
            DownloadListener l = listener;
            if (l != null) {
                l.onSuccess();
                l.onFinish();
            }
        });
    }

    private Request rangeRequest(File part) {
        if (resumable && part.isFile() && part.length() > 0) {
            return request.newBuilder().header("Range", "bytes=" + part.length() + "-").build();
        }
        return request;
    }

    private void fail(Call c, IOException e) {
        boolean canceled = c != null && c.isCanceled();
        events.execute(() -> {
            DownloadListener l = listener;
            if (l == null) return;
            if (canceled) {
                l.onCancel();
                return;
            }
            l.onFailure(e);
            l.onFinish();
        });
    }

    private void save(Response response, File part, File target) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful()) throw new NetWorkException(r.code(), r.message());
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new NetWorkException("cannot create " + dir);
            }
            boolean append = r.code() == 206;
            long done = append ? part.length() : 0;
            ResponseBody body = r.body();
            long total = body == null || body.contentLength() < 0 ? -1 : done + body.contentLength();
            try (InputStream in = body == null ? null : body.byteStream();
                 OutputStream out = new FileOutputStream(part, append)) {
                byte[] buf = new byte[8192];
                int n;
                while (in != null && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = done;
                    events.execute(() -> {
                        DownloadListener l = listener;
                        if (l != null) l.onDownloading(now, total, total > 0 ? now * 100 / total : 0);
                    });
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new NetWorkException("cannot write " + target);
            }
        }
        succeed();
    }
}
