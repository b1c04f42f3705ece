/*
 * Lazily created singleton that builds paths under the app cache directory for a media-player
 * error log folder and a temporary zip, and clears or deletes files there. The cache path is read
 * once from AppHolder's application and then reused; getErrorLogDir and getTempZipPath fill it on
 * first use, so callers need not call initCacheDir first. clearDirectory walks subfolders
 * recursively, removing files and then the emptied folders, but keeps the folder it was given.
 */
package com.tellatec.helper;

import component.net.util.NetworkErrorSaveUtil;
import app.core.AppHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ErrorLogSaveUtil {

    public static ErrorLogSaveUtil instance;

    public static ErrorLogSaveUtil getInstance() {
        if (instance == null) {
            // The second null check stops two threads that both passed the first check from each
            // creating an instance.
            synchronized (NetworkErrorSaveUtil.class) {
                if (instance == null) {
                    instance = new ErrorLogSaveUtil();
                }
            }
        }
        return instance;
    }

    private ErrorLogSaveUtil() {

    }


    /**
     * 文件夹名称
     */
    public String dirName = "media_player_error";
    public String cacheDir = null;

    public boolean clearDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            String[] files = file.list();
            int len = files.length;
            for (int i = 0; i < len; i++) {
                String path;
                // Avoids a doubled separator: "a/" + "x" and "a" + "/" + "x" both give "a/x".
                if (filePath.endsWith(File.separator)) {
                    path = filePath + files[i];
                } else {
                    path = filePath + File.separator + files[i];
                }
                File temp = new File(path);
                if (temp.isFile()) {
                    temp.delete();
                }
                if (temp.isDirectory()) {
                    // File.delete does not remove a non-empty folder, so its contents are cleared
                    // first and the emptied folder deleted on the next line.
                    clearDirectory(filePath + "/" + files[i]);// 先删除文件夹里面的文件
                    deleteFile(filePath + "/" + files[i]);// 再删除空文件夹
                }
            }
            // Returns true once the listing is walked, whether or not each single delete
            // succeeded.
            return true;
        } else {
            // Also false when the path is an existing plain file rather than a folder.
            return false;
        }
    }

    public void deleteFile(String filePath) {
        try {
            File file = new File(filePath);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ErrorLogSaveUtil initCacheDir() {
        if (cacheDir == null) {
            // Filled only once; later calls keep the first path.
            cacheDir = AppHolder.getInstance().app.getCacheDir().getPath();
        }
        return this;
    }

    public String getErrorLogDir() {
        if (cacheDir == null) {
            initCacheDir();
        }
        // Gives "<cache>/media_player_error" with the default folder name.
        return cacheDir + "/" + dirName;
    }

    public String formatTime(String pattern) {
        try {
            // An invalid pattern throws here and is caught below, so the method returns "" instead
            // of failing.
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            // 获取当前时间
            Date date = new Date(System.currentTimeMillis());
            // 格式化时间
            return formatter.format(date);
        } catch (Exception ignore) {

        }
        return "";
    }

    public String getTempZipPath() {
        if (cacheDir == null) {
            initCacheDir();
        }
        return cacheDir + "/playerErrorFileTemp.zip";
    }
}
