/*
 * Feeds file paths to Android's media scanner. A caller fills a MediaScannerModel with one path, a
 * path array, or both, and a shared MIME type. It then sets the connection and model on a
 * notifier, which needs a MediaScannerHelper instance. Once connected, the notifier queues each
 * path, clears the model, and disconnects after the last completion.
 */
package component.toolkit.utils.sdcard;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public class MediaScannerHelper {
    public static class MediaScannerModel
    {
        public String path = null;
        public String mimeType = null;
        public String[] paths=null;
        public void clear()
        {
            path = null;
            mimeType = null;
            paths=null;
        }
    }

    // 连接后扫描模型中的文件，扫描完成时断开连接
    public class MediaScannerNotifier implements MediaScannerConnection.MediaScannerConnectionClient
    {
        public MediaScannerConnection connection;
        public MediaScannerModel model;
        private final AtomicInteger pending = new AtomicInteger();

        @Override
        public void onMediaScannerConnected()
        {
            // The total is counted before any scan is queued, so early completions decrement a
            // known count. For example, one path plus two array paths gives 3, and the third
            // callback disconnects.
            pending.set((model.path != null ? 1 : 0) + (model.paths != null ? model.paths.length : 0));
            if (model.path != null)
                connection.scanFile(model.path, model.mimeType);
            if (model.paths!=null) {
                for (String p : model.paths) {
                    connection.scanFile(p, model.mimeType);
                }
            }
            // Clearing the model happens after queuing because scanFile has already received every
            // path.
            model.clear();
        }

        @Override
        public void onScanCompleted(String path, Uri uri)
        {
            if (pending.decrementAndGet() == 0)
                connection.disconnect();
        }
    }
}
