/*
 * Starts an asynchronous OkHttp GET and streams the response body to a file at path. The listener
 * is called on OkHttp's callback thread with progress whenever the whole percentage changes, then
 * with the path on success or an error message.
 */
package im.zego.digitalmobile.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a resource package to a file, reporting progress in percent.
 */
public final class ZDMDownloader {

    public interface DownloadListener {
        void onProgressUpdate(int progress);

        void onDownloadError(String msg);

        void onDownloadSuccess(String path);
    }

    /**
     * One static client serves every download, sharing its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private ZDMDownloader() {
    }

    public static void start(String url, String path, DownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, including the early return for an HTTP error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status is reported as text such as "HTTP 404".
                        listener.onDownloadError("HTTP " + response.code());
                        return;
                    }
                    File file = new File(path);
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // contentLength is -1 when the size is unknown, and progress then stays at 0
                    // throughout.
                    long total = body.contentLength();
                    long done = 0;
                    // Starting at -1 makes the first chunk always report, even at 0%.
                    int reported = -1;
                    byte[] chunk = new byte[64 * 1024];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(chunk)) != -1) {
                            out.write(chunk, 0, read);
                            done += read;
                            // Computed in long to avoid overflow. Example: total 2,000,000 and
                            // done 65,536 give 6,553,600 / 2,000,000 = 3.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != reported) {
                                reported = progress;
                                listener.onProgressUpdate(progress);
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is complete on
                    // disk.
                    listener.onDownloadSuccess(path);
                } catch (IOException e) {
                    listener.onDownloadError(e.getMessage());
                }
            }
        });
    }
}
