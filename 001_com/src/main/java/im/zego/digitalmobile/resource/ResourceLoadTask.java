/*
 * Downloads a zipped digital-human resource, unpacks it and decodes its MP4 videos into frame
 * directories, reporting progress, error codes and a final ResourceInfo to a listener. run calls
 * download, which either reuses an existing zip or starts ZDMDownloader into a temp file and
 * blocks on a latch until the downloader reports success or failure. On success the temp file is
 * renamed to the zip path and uncompress runs. uncompress skips all work when the config file
 * already exists; otherwise it extracts the archive, decodes origin.mp4 and the optional mask and
 * interpolation videos through decodeVideo, and writes the config file last. All paths on disk
 * come from ResourcePaths, keyed by the resource id.
 */
package im.zego.digitalmobile.resource;

import android.content.Context;

import im.zego.digitalmobile.DigitalMobileErrorCode;
import im.zego.digitalmobile.offset.Mp4Extractor;
import im.zego.digitalmobile.bean.ResourceConfig;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.resource2.FileUtils;
import im.zego.digitalmobile.resource2.ResourcePaths;
import im.zego.digitalmobile.sync.ZDMDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ResourceLoadTask implements Runnable {
    public final String url;
    public final String configJson;
    public final String resourceId;
    public final String tempPath;
    public final String zipPath;
    public final File resourceDir;
    public final String configFilePath;
    public final String originVideoPath;
    public final String originMaskPath;
    public final String metaPath;
    public final String interpolationPath;
    public final String modelPath;
    /**
     * Filled from the interpolations JSON only when interpolations are present, either after they
     * are decoded or on the already-unpacked path; otherwise it stays an empty HashMap and is
     * passed as-is into the ResourceInfo.
     */
    public HashMap configMap = new HashMap();



    public final LoadListener callback;
    /**
     * Written inside the downloader listener and read by the thread that waits on the latch, so
     * volatile keeps the written value visible to that thread.
     */
    public volatile boolean downloaded = false;
    /**
     * Taken at construction, so the total cost logged on success also covers any delay between
     * construction and run, not just download, unzip and decode.
     */
    public final long startTime;

    public ResourceLoadTask(Context context, String configJson, String resourceUrl, ResourceManager.ResourceTask callback) {
        this.url = resourceUrl;
        this.configJson = configJson;
        this.callback = callback;
        
        // 生成资源ID
        this.resourceId = ResourcePaths.getResourceId(resourceUrl);
        
        // 初始化各种路径
        this.zipPath = ResourcePaths.getDownloadPath(context, resourceId);
        // The download goes to a separate "t_"-prefixed file. Within this class, the zip path is
        // only created by the rename after a reported success, so an existing zip is treated as a
        // complete download.
        this.tempPath = ResourcePaths.getDownloadPath(context, "t_" + ResourcePaths.getResourceId(resourceUrl));
        this.resourceDir = new File(ResourcePaths.getResourceDir(context, resourceId));

        this.configFilePath = ResourcePaths.getConfigPath(context, resourceId);
        this.originVideoPath = ResourcePaths.getFramesPath(context, resourceId);
        this.originMaskPath = ResourcePaths.getFramesMaskPath(context, resourceId);
        this.metaPath = ResourcePaths.getInterpolationsJsonPath(context, resourceId);
        this.interpolationPath = ResourcePaths.getInterpolationsDir(context, resourceId);
        // The same directory string as resourceDir; it is reported to ResourceInfo as the model
        // path.
        this.modelPath = ResourcePaths.getResourceDir(context, resourceId);

        this.startTime = System.currentTimeMillis();
        
        DigitalHumanLog.log("LoadResourceTask", "LoadResourceTask init, resource id: " + resourceId + ", url: " + resourceUrl + ", resource dir: " + resourceDir.getAbsolutePath());
    }


    @Override
    public final void run() {
        try {
            this.download();
        } catch (InterruptedException e) {
            DigitalMobileJNI.log(3, "LoadResourceTask", "LoadResourceTask interrupted" + e.getMessage());
            callback.onError(DigitalMobileErrorCode.OperationCancelled);
            // The listener has already been told OperationCancelled. The interrupt is then wrapped
            // in a RuntimeException, because run cannot throw a checked exception.
            throw new RuntimeException(e);
        } catch (Throwable e) {
            DigitalMobileJNI.log(3, "LoadResourceTask", "LoadResourceTask run failed, resource id: " + resourceId + ", error: " + e.getMessage());
            callback.onError(DigitalMobileErrorCode.UnknownError);
            // Rethrowing the caught Throwable compiles because the try block can only throw
            // InterruptedException as a checked type, and that type is handled above.
            throw e;
        }
    }

    public final void download() throws InterruptedException {
        DigitalHumanLog.log("LoadResourceTask", "start run, resource id: " + resourceId);

        if (FileUtils.isExistingFile(zipPath)) {
            DigitalHumanLog.log("LoadResourceTask", resourceId + " download file exists, skip download");
            // The download stage is reported as fully done before unpacking starts, so progress
            // still advances when no network transfer happens.
            callback.onProgress(LoadStage.Downloading.toOverallProgress(1.0f));
            this.uncompress();
            return;
        }

        DigitalHumanLog.log("LoadResourceTask", resourceId + " start download ...");

        // Both listener paths count the latch down once. await below returns after whichever of
        // them fires first.
        CountDownLatch latch = new CountDownLatch(1);

        ZDMDownloader.start(url, tempPath, new ZDMDownloader.DownloadListener() {
            @Override
            public void onProgressUpdate(int progress) {
                // The downloader reports whole percents. For example, 42 becomes 0.42f within the
                // download stage before it is mapped to overall progress.
                callback.onProgress(LoadStage.Downloading.toOverallProgress(progress / 100f));
            }

            @Override
            public void onDownloadError(String msg) {
                downloaded = false;
                DigitalMobileJNI.log(3, "LoadResourceTask", resourceId + " download " + url + " error: " + msg);
                callback.onError(DigitalMobileErrorCode.DownloadFailed);
                latch.countDown();
            }

            @Override
            public void onDownloadSuccess(String path) {
                downloaded = true;
                callback.onProgress(LoadStage.Downloading.toOverallProgress(1.0f));
                DigitalHumanLog.log("LoadResourceTask", resourceId + " download finish：" + url  + " to " + path);
                // A failed rename is only logged. downloaded stays true, so uncompress still runs
                // and tries to open the zip path.
                if (!new File(tempPath).renameTo(new File(zipPath))) {
                    DigitalMobileJNI.log(3, "LoadResourceTask", resourceId + " rename " + tempPath + " to " + zipPath + " failed");
                }
                latch.countDown();
            }
        });

        DigitalHumanLog.log("LoadResourceTask", "Thread " + Thread.currentThread().getName() + " wait for download finish");
        // Blocks this worker thread. An interrupt while waiting throws InterruptedException, which
        // run turns into OperationCancelled.
        latch.await();

        // Only a success callback sets this to true. After an error, onError has already been sent
        // from the listener, so nothing more is reported here.
        if (downloaded) {
            DigitalHumanLog.log("LoadResourceTask", "Download");
            this.uncompress();
        } else {
            DigitalMobileJNI.log(2, "LoadResourceTask", resourceId + " download failed, skip uncompress");
        }
    }

    public final boolean isUncompressed() {
        DigitalHumanLog.log("LoadResourceTask", resourceId + " start check whether uncompressed...");

        // The config file is written at the end of a full unpack. Its presence is therefore used
        // as the marker that an earlier run finished.
        File file = new File(this.configFilePath);
        boolean exists = file.exists();

        DigitalHumanLog.log("LoadResourceTask", "whether config file '" + file.getAbsolutePath() + "' exists: " + exists);
        return exists;
    }

    public final void uncompress(){

        DigitalHumanLog.log("LoadResourceTask", resourceId + " start uncompress...");

        InputStream inputStream = null;

        try {
            File file = new File(zipPath);

            // On this shortcut the interpolation map is still re-read from disk, and progress
            // jumps straight to 1.0f before onSuccess.
            if (isUncompressed()) {
                this.configMap =  ResourceInfo.readInterpolations(this.metaPath);
                final long cost = System.currentTimeMillis() - this.startTime;
                DigitalHumanLog.log("LoadResourceTask", resourceId + " already uncompressed, load resource success， cost: " + cost + "ms");
                callback.onProgress(1.0f);
                callback.onSuccess(new ResourceInfo(this.originVideoPath, this.originMaskPath, this.interpolationPath, this.modelPath, this.configMap));
                return;
            }

            File originVideoDir = new File(this.originVideoPath);
            // mkdirs returns false when the directory already exists, so the exists check keeps
            // that case from being treated as a failure.
            if (!originVideoDir.mkdirs() && !originVideoDir.exists()) {
                DigitalMobileJNI.log(2, "LoadResourceTask", resourceId + " make resource dir failed, load resource failed.");
                callback.onError(DigitalMobileErrorCode.FileOperation);
                return;
            }

            DigitalHumanLog.log("LoadResourceTask", resourceId + " unzip...");

            long cost = System.currentTimeMillis();

            inputStream = new FileInputStream(file);
            ZipInputStream zipIn = new ZipInputStream(inputStream);
            ZipEntry zipEntry = zipIn.getNextEntry();
            // The first entry is read here and passed, together with the stream, to FileUtils,
            // which extracts the entries into resourceDir.
            FileUtils.extractEntries(zipIn, resourceDir, zipEntry);

            cost = System.currentTimeMillis() - cost;
            DigitalHumanLog.log("LoadResourceTask", resourceId + " unzip finish, time cost: " + cost + "ms");
            callback.onProgress(LoadStage.Unzipping.toOverallProgress(1.0f));

            // 添加诊断日志
            diagnoseMp4Files();

            // origin.mp4 is the only required video. Its absence ends the load with UnknownError
            // after the unzip has already been done.
            File originVideo = new File(resourceDir, "origin.mp4");
            if (!originVideo.exists()) {
                DigitalMobileJNI.log(3, "LoadResourceTask", resourceId + " origin.mp4 not found in uncompressed directory");
                callback.onError(DigitalMobileErrorCode.UnknownError);
                return;
            }

            // decodeVideo has already sent its own error code on failure, so returning here keeps
            // a second error from being reported.
            if (!decodeVideo(originVideo, new File(this.originVideoPath), LoadStage.DecodingOriginVideo)) {
                return;
            }

            File originVideoMask = new File(resourceDir, "origin_frame_mask.mp4");
            // The mask video is optional. When it is absent, its stage is skipped and no progress
            // is reported for it.
            if (originVideoMask.exists()) {
                if (!decodeVideo(originVideoMask, new File(this.originMaskPath), LoadStage.DecodingOriginVideoMask)) {
                    return;
                }
            }

            File interpolations = new File(resourceDir, "interpolations.mp4");
            if (interpolations.exists()) {
                if (!decodeVideo(interpolations, new File(this.interpolationPath), LoadStage.DecodingInterpolationVideo)) {
                    return;
                }
                // The map is read only after the interpolation frames have been decoded, so a
                // decode failure leaves configMap empty.
                this.configMap =  ResourceInfo.readInterpolations(this.metaPath);
            }

            DigitalHumanLog.log("LoadResourceTask", resourceId + " decompression interpolations finish");


            try {
                File temp = new File(configFilePath);
                // A write failure is only logged and loading still succeeds. Without the config
                // file, however, isUncompressed returns false on the next run and the unpack is
                // repeated.
                ResourceConfig.writeToFile(temp, configJson, this.zipPath);
            } catch (IOException e) {
                DigitalMobileJNI.log(2, "LoadResourceTask", resourceId + " write config.json failed: " + e.getMessage());
            }

            callback.onProgress(LoadStage.WriteCheckSum.toOverallProgress(1f));

            cost = System.currentTimeMillis() - startTime;
            DigitalHumanLog.log("LoadResourceTask", resourceId + " load resource success, total cost: " + cost +  "ms, url: " + url);
            callback.onProgress(1.0f);
            callback.onSuccess(new ResourceInfo(this.originVideoPath, this.originMaskPath, this.interpolationPath, this.modelPath, this.configMap));
        } catch (Exception e) {
            DigitalMobileJNI.log(3, "LoadResourceTask", resourceId + " uncompress exception, e: " + e.getMessage());
            callback.onError(DigitalMobileErrorCode.UnknownError);
        } finally {
            // Only the raw file stream is tracked and closed here. The ZipInputStream that wraps
            // it is not closed separately.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DigitalMobileJNI.log(3, "LoadResourceTask", "LoadResourceTask close zip file failed: " + resourceId + ", e: " + e.getMessage());
                }
            }
        }
    }





    /**
     * Decodes one MP4 into frame files under outputDir and reports the stage's progress at its
     * start and end. On failure it sends FileOperation or ResourceExtractFailed to the callback
     * itself and returns false, so callers only need to stop.
     */
    public final boolean decodeVideo(File videoFile, File outputDir, LoadStage stage){
        DigitalHumanLog.log("LoadResourceTask", "Try to decode " + videoFile.getAbsolutePath() + " to " + outputDir);

        // A small non-zero fraction marks that the stage has started before the decode, which may
        // take a long time, begins.
        callback.onProgress(stage.toOverallProgress(0.001f));

        // 创建输出目录
        if (!outputDir.exists()) {
            // Reached only when the directory is missing, so a false result here means it could
            // not be created.
            if (!outputDir.mkdirs()) {
                DigitalMobileJNI.log(3, "LoadResourceTask", resourceId + " decompression " + videoFile.getAbsolutePath() + " failed, failed to mkdir " + outputDir);
                callback.onError(DigitalMobileErrorCode.FileOperation);
                return false;
            }
        }

        long decodeStartTime = System.currentTimeMillis();
        // Returns a success flag instead of throwing. Any exception it does throw is caught by
        // uncompress's handler, which reports UnknownError.
        boolean success = Mp4Extractor.extractH264ToFrames(videoFile, outputDir.getAbsolutePath());

        if (!success) {
            DigitalMobileJNI.log(3, "LoadResourceTask", resourceId + " decompression " + videoFile.getAbsolutePath() + " failed, load resource failed");
            callback.onError(DigitalMobileErrorCode.ResourceExtractFailed);
            return false;
        }

        final long cost = System.currentTimeMillis() - decodeStartTime;
        DigitalHumanLog.log("LoadResourceTask", resourceId + " decompression " + videoFile.getAbsolutePath() + " finish, time cost: " + cost + "ms");

        callback.onProgress(stage.toOverallProgress(1f));
        return true;
    }

    /**
     * 诊断 MP4 文件信息
     */
    public final void diagnoseMp4Files() {
        // Only writes log lines and never changes the load outcome. It runs even when origin.mp4
        // is missing; uncompress checks that case right after.
        DigitalHumanLog.log("LoadResourceTask", resourceId + " ========== MP4 Files Diagnosis ==========");

        // 检查 origin.mp4
        File originVideo = new File(resourceDir, "origin.mp4");
        if (originVideo.exists()) {
            DigitalHumanLog.log("LoadResourceTask", resourceId + " Found origin.mp4 (size: " + originVideo.length() + " bytes)");
            String info = Mp4Extractor.getMp4Info(originVideo.getAbsolutePath());
            if (info != null) {
                DigitalHumanLog.log("LoadResourceTask", resourceId + " Origin.mp4 info:\n" + info);
            } else {
                DigitalMobileJNI.log(2, "LoadResourceTask", resourceId + " Failed to get origin.mp4 info");
            }
        } else {
            DigitalMobileJNI.log(2, "LoadResourceTask", resourceId + " origin.mp4 not found");
        }

        // 检查 interpolations.mp4
        File interpolations = new File(resourceDir, "interpolations.mp4");
        if (interpolations.exists()) {
            DigitalHumanLog.log("LoadResourceTask", resourceId + " Found interpolations.mp4 (size: " + interpolations.length() + " bytes)");
            String info = Mp4Extractor.getMp4Info(interpolations.getAbsolutePath());
            if (info != null) {
                DigitalHumanLog.log("LoadResourceTask", resourceId + " Interpolations.mp4 info:\n" + info);
            } else {
                DigitalMobileJNI.log(2, "LoadResourceTask", resourceId + " Failed to get interpolations.mp4 info");
            }
        } else {
            // interpolations.mp4 is logged through DigitalHumanLog here, unlike the other
            // missing-file cases, because uncompress treats it as optional.
            DigitalHumanLog.log("LoadResourceTask", resourceId + " interpolations.mp4 not found (optional)");
        }

        DigitalHumanLog.log("LoadResourceTask", resourceId + " =======================================");
    }
}
