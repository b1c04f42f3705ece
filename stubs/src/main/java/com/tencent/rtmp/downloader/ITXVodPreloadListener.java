package com.tencent.rtmp.downloader;

/** Stand-in for the Tencent LiteAV preload listener: the outcome of one preload task. */
public interface ITXVodPreloadListener {
    void onComplete(int taskId, String url);

    void onError(int taskId, String url, int code, String msg);
}
