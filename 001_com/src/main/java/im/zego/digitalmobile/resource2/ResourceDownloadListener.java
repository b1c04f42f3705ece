/*
 * Turns download events for one URL into state and error reports on the LoadTask that owns the
 * handler. Progress events report the Downloading stage with a fraction. On completion the
 * temporary file is moved to the task's filePath, the success flag is set and the handler's latch
 * is released. The listener then gets either an error or a final progress of 1.0. On failure the
 * end cause is mapped to an error code after the latch is released. The constructor stores a
 * LoadTask.DownloadHandler, which every callback casts back to.
 */
package im.zego.digitalmobile.resource2;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.resource.LoadStage;
import im.zego.digitalmobile.load.LoadTask;

import java.io.File;
import java.net.SocketTimeoutException;

/**
 * 资源下载回调监听
 */
public final class ResourceDownloadListener extends c9.a_2 {
    /**
     * Declared as DownloadCallback but always holds the DownloadHandler from the constructor. The
     * casts in the callbacks rely on that.
     */
    public final LogBridge.DownloadCallback callback;
    public final String url;

    public ResourceDownloadListener(LoadTask.DownloadHandler handler, String url) {
        this.callback = handler;
        this.url = url;
    }

    @Override
    public final void progress(com.liulishuo.okdownload.a_2 task, long currentOffset, long totalLength) {
        // 计算下载进度
        float downloadStageProgress = currentOffset * 1.0f / totalLength;
        // The fraction above uses float division, so 512 of 2048 bytes gives 0.25. A totalLength
        // of 0 gives NaN or Infinity instead of throwing.
        LoadTask.DownloadHandler handler = (LoadTask.DownloadHandler) callback;
        DigitalHumanLog.log("LoadResourceTask", handler.task.name + " download progress: " + downloadStageProgress);
        handler.task.listener.onStateChanged(LoadStage.Downloading.withProgress(downloadStageProgress));
    }

    @Override
    public final void taskEnd(com.liulishuo.okdownload.a_2 task, EndCause cause, Exception realCause, d9.a_2.b_2 model) {
        DigitalHumanLog.log("ZDMDownloader", "task download finish url: " + url
                + ", result: " + cause + ", msg: " + realCause);

        if (cause == EndCause.COMPLETED) {
            LoadTask.DownloadHandler handler = (LoadTask.DownloadHandler) callback;
            File file = task.l();

            // 重命名临时资源文件
            String tempPath = file.getAbsolutePath();
            File srcFile = new File(tempPath);
            // The final location comes from the task, not from the downloader.
            File dstFile = new File(handler.task.filePath);
            boolean renamed = false;
            if (srcFile.exists()) {
                File parentFile = dstFile.getParentFile();
                // If the parent folder is missing and cannot be created, the move is skipped and
                // renamed stays false, which leads to a FileOperation error below.
                if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                    // Locking on FileUtils.class keeps the delete and the rename together, but
                    // only against other code that locks the same monitor.
                    synchronized (FileUtils.class) {
                        if (dstFile.exists()) {
                            dstFile.delete();
                        }
                        renamed = srcFile.renameTo(dstFile);
                    }
                }
            }

            DigitalHumanLog.log("LoadResourceTask", handler.task.name + " download success, url: " + handler.task.url
                    + ", rename to: " + handler.task.filePath + ", rename result: " + renamed
                    + ", time cost: " + (System.currentTimeMillis() - handler.startTime) + "ms");
            // Set before countDown so that a thread waiting on the latch reads the final result.
            handler.task.downloadSuccess = renamed;
            // The latch is released before the listener calls below, so a waiting thread can
            // resume while onError or onStateChanged is still running.
            handler.latch.countDown();
            if (!renamed) {
                DigitalMobileJNI.log(2, "LoadResourceTask", handler.task.name + " rename file failed");
                handler.task.listener.onError(DigitalMobileErrorCode.FileOperation);
            } else {
                DigitalHumanLog.log("LoadResourceTask", handler.task.name + " start uncompress on thread \""
                        + Thread.currentThread().getName() + "\"");
                handler.task.listener.onStateChanged(LoadStage.Downloading.withProgress(1.0F));
            }
        } else {
            int ordinal = cause.ordinal();
            LoadTask.DownloadHandler handler = (LoadTask.DownloadHandler) callback;
            DigitalMobileJNI.log(3, "LoadResourceTask",
                    handler.task.name + " download failed, code: " + ordinal + ", msg: download failed");
            // The failure path releases the latch without setting downloadSuccess, so the flag
            // keeps whatever value it had before.
            handler.latch.countDown();

            DigitalMobileErrorCode code;
            // ERROR maps to Timeout for a SocketTimeoutException, to NetworkError for any other
            // exception, and to UnknownError when no exception is given. CANCELED maps to
            // OperationCancelled and PRE_ALLOCATE_FAILED to FileOperation. Every other cause maps
            // to UnknownError.
            if (ordinal == EndCause.ERROR.ordinal()) {
                if (realCause != null) {
                    code = realCause instanceof SocketTimeoutException
                            ? DigitalMobileErrorCode.Timeout : DigitalMobileErrorCode.NetworkError;
                } else {
                    code = DigitalMobileErrorCode.UnknownError;
                }
            } else if (ordinal == EndCause.CANCELED.ordinal()) {
                code = DigitalMobileErrorCode.OperationCancelled;
            } else if (ordinal == EndCause.PRE_ALLOCATE_FAILED.ordinal()) {
                code = DigitalMobileErrorCode.FileOperation;
            } else {
                code = DigitalMobileErrorCode.UnknownError;
            }
            handler.task.listener.onError(code);
        }
    }

    @Override
    public final void connected(com.liulishuo.okdownload.a_2 task, int blockCount, long currentOffset, long totalLength) {
        DigitalHumanLog.log("ZDMDownloader", "task connected, task: " + task);
    }

    @Override
    public final void retry(com.liulishuo.okdownload.a_2 task, ResumeFailedCause cause) {
        DigitalMobileJNI.log(2, "ZDMDownloader", "task retry, task: " + task);
    }

    @Override
    public final void taskStart(com.liulishuo.okdownload.a_2 task, d9.a_2.b_2 model) {
        DigitalHumanLog.log("ZDMDownloader", "taskStart, task: " + task);
    }

}
