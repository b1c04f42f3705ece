package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Tencent LiteAV preload manager. The stand-in player fetches no media, so there
 * is nothing to preload: each task gets its own id and reports its outcome on the main looper,
 * an error for an empty URL and completion otherwise.
 */
public final class TXVodPreloadManager {
    /** Code reported for a task whose URL is empty. */
    public static final int ERR_EMPTY_URL = -1;
    private static TXVodPreloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int nextTaskId;

    private TXVodPreloadManager() {
    }

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) instance = new TXVodPreloadManager();
        return instance;
    }

    /**
     * @param preloadSizeMb how much the real player would fetch ahead
     * @param resolution the wanted resolution, -1 for any
     * @return the task id
     */
    public int startPreload(String url, float preloadSizeMb, long resolution, ITXVodPreloadListener listener) {
        int taskId = ++nextTaskId;
        if (listener != null) {
            main.post(() -> {
                if (TextUtils.isEmpty(url)) listener.onError(taskId, url, ERR_EMPTY_URL, "empty url");
                else listener.onComplete(taskId, url);
            });
        }
        return taskId;
    }
}
