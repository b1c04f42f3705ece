// Stand-in for the Tencent VOD UGC upload client (its demo code, which the app kept in this package,
// uploads to the vendor's VOD servers): the video and its cover are stored under the app's files/vod
// folder, each under a new video id, and the id and file addresses are reported as the upload result.
package com.tellatec.talnonor.sports.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import publish.PublishListener;
import publish.PublishParams;
import publish.PublishResult;

public class TXUGCPublish {
    /** Codes publishVideo answers at once; an upload that starts answers 0 and reports its end. */
    public static final int ERR_UGC_INVALID_PARAM = 1012;
    public static final int ERR_UGC_INVALID_SIGNATURE = 1013;
    public static final int ERR_UGC_INVALID_VIDEO_FILE = 1014;
    /** Reported through onPublishComplete when the file can't be stored. */
    public static final int ERR_UGC_REQUEST_FAILED = 1002;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
        this.context = context.getApplicationContext();
    }

    public void setListener(PublishListener listener) {
        this.listener = listener;
    }

    public int publishVideo(PublishParams params) {
        if (params == null) return ERR_UGC_INVALID_PARAM;
        if (params.signature == null || params.signature.isEmpty()) return ERR_UGC_INVALID_SIGNATURE;
        File video = params.videoPath == null ? null : new File(params.videoPath);
        if (video == null || !video.isFile()) return ERR_UGC_INVALID_VIDEO_FILE;
        new Thread(() -> upload(video, params.coverPath), "ugc-publish").start();
        return 0;
    }

    private void upload(File video, String coverPath) {
        PublishResult result = new PublishResult();
        String id = UUID.randomUUID().toString().replace("-", "");
        File dir = new File(context.getFilesDir(), "vod/" + id);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't create " + dir);
            File stored = new File(dir, video.getName());
            copy(video, stored, true);
            if (coverPath != null && new File(coverPath).isFile()) {
                File cover = new File(dir, "cover_" + new File(coverPath).getName());
                copy(new File(coverPath), cover, false);
                result.coverURL = "file://" + cover.getAbsolutePath();
            }
            result.code = 0;
            result.videoId = id;
            result.videoURL = "file://" + stored.getAbsolutePath();
        } catch (IOException e) {
            result.code = ERR_UGC_REQUEST_FAILED;
            result.descMsg = e.getMessage();
        }
        main.post(() -> {
            if (listener != null) listener.onPublishComplete(result);
        });
    }

    private void copy(File from, File to, boolean report) throws IOException {
        long total = from.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (report) {
                    long uploaded = done;
                    main.post(() -> {
                        if (listener != null) listener.onPublishProgress(uploaded, total);
                    });
                }
            }
        }
    }
}
