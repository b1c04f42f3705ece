package app.http.listener;

/**
 * Class form of downloadcallback.DownloadListener, for callers that subclass it.
 */
public abstract class DownloadListener implements downloadcallback.DownloadListener {
}
