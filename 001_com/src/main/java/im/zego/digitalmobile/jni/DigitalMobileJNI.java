/*
 * Loads the native "digitalmobile" library when the class loads, then bridges Java to native
 * logging and to native H.264 decoding and JPEG/RGBA helpers. init runs once under the class lock:
 * it resolves the log file path, size and count, passes them to nativeInitLog, sets the flag, and
 * logs device, memory and storage details. log forwards to nativeLog only after that flag is set,
 * so messages sent before init are dropped.
 */
package im.zego.digitalmobile.jni;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.utils.ZDMBufferCache;

import java.io.File;
import java.nio.ByteBuffer;

public class DigitalMobileJNI {

    public static final String TAG = "DigitalMobileJNI";
    /**
     * Volatile so that isInitialized, which takes no lock, sees the write made inside the
     * synchronized init from other threads.
     */
    private static volatile boolean sIsInit = false;

    static {
        System.loadLibrary("digitalmobile");
    }

    public static synchronized void init(Context context) {
        if (!sIsInit) {

            // 初始化日志
            initLog(context);

            // The flag is set before getMobileInfo because that method logs through log(), which
            // drops messages while the flag is false.
            sIsInit = true;

            getMobileInfo(context);
        }
    }

    /**
     * Picks the log file "ZaLog.txt" from one of these places, in order. It uses the configured
     * directory when it is non-empty. Otherwise, given a context, it uses the app's external files
     * directory when storage is mounted, else the internal files directory. The path is null if no
     * directory exists or can be created, and the empty string if the context is null.
     */
    private static void initLog(Context context) {
        String logPath;
        if (DigitalHumanLog.config.logDirectoryPath != null && DigitalHumanLog.config.logDirectoryPath.isEmpty() == false) {
            logPath = DigitalHumanLog.config.logDirectoryPath + "/ZaLog.txt";
        } else {
            logPath = null;
            if (context != null) {
                boolean isExternalStorageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                File internalPath = null;
                File externalPath = null;
                if (isExternalStorageMounted) {
                    File directory = context.getExternalFilesDir(null);
                    if (directory != null) {
                        String directoryPath = directory.getAbsolutePath();
                        if (!TextUtils.isEmpty(directoryPath)) {
                            externalPath = new File(directoryPath);
                        }
                    }
                }

                // use internal files path as directory
                if (externalPath == null) {
                    File directory = context.getFilesDir();
                    if (directory != null) {
                        String directoryPath = directory.getAbsolutePath();
                        if (!TextUtils.isEmpty(directoryPath)) {
                            internalPath = new File(directoryPath);
                        }
                    }
                }

                File finalDirectory;
                if (externalPath != null) {
                    finalDirectory = externalPath;
                } else if (internalPath != null) {
                    finalDirectory = internalPath;
                } else {
                    finalDirectory = null;
                }

                if (finalDirectory != null) {
                    // The mkdirs result is ignored; existence is checked again instead, and a
                    // directory that still does not exist yields a null log path.
                    if (!finalDirectory.exists()) {
                        finalDirectory.mkdirs();
                        if (!finalDirectory.exists()) {
                            finalDirectory = null;
                        }
                    }
                } else {
                    finalDirectory = null;
                }

                if (finalDirectory != null) {
                    logPath = finalDirectory.getAbsolutePath() + File.separator + "ZaLog.txt";
                } else {
                    logPath = null;
                }
            } else {
                logPath = "";
            }
        }


        long logSize;
        // A non-positive configured size falls back to 20 MiB, that is 20 * 1024 * 1024 =
        // 20,971,520 bytes.
        if (DigitalHumanLog.config.logSize <= 0) {
            logSize = 20L * 1024L * 1024L;
        } else {
            logSize = DigitalHumanLog.config.logSize;
        }

        int logCount;
        // A non-positive configured count falls back to 3 files.
        if (DigitalHumanLog.config.logCount <= 0) {
            logCount = 3;
        } else {
            logCount = DigitalHumanLog.config.logCount;
        }

        DigitalMobileJNI.nativeInitLog(logPath, logSize, logCount);
    }

    /**
     * Unlike initLog, this method dereferences context without a null check, so init needs a
     * non-null context. The ABI reported is the first, most preferred entry of SUPPORTED_ABIS, or
     * "unknown" when that array is empty.
     */
    private static void getMobileInfo(Context context) {
        String abi = "unknown";
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        if (supportedAbis.length > 0) {
            abi = supportedAbis[0];
        }

        String fingerPrint = Build.FINGERPRINT;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        int androidVersion = Build.VERSION.SDK_INT;

        String hardwareInfo = "JNI initialized"
                + ", SDK version = 1.4.0.88"
                + ", ABI: " + abi
                + ", FingerPrint: " + fingerPrint
                + ", Model: " + model
                + ", Product: " + product
                + ", Android Version: " + androidVersion;
        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        log(1, TAG, hardwareInfo);

        // 获取内存信息
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Integer division truncates to whole MiB. For example, 3,221,225,472 bytes gives 3072 MB,
        // and anything under 1,048,576 bytes shows as 0.
        long availInMB = memoryInfo.availMem / (1024L * 1024L);
        long totalInMB = memoryInfo.totalMem / (1024L * 1024L);

        // 获取磁盘信息
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long availabeStorageInMB = statFs.getAvailableBytes() / (1024L * 1024L);
        long totalStorageInMB = statFs.getTotalBytes() / (1024L * 1024L);

        // 打印内存和磁盘信息
        String memoryInfoStr = "Memory Info - Available: " + availInMB + " MB, Total: " + totalInMB + " MB";
        String storageInfoStr = "Storage Info - Available: " + availabeStorageInMB + " MB, Total: " + totalStorageInMB + " MB";
        log(1, TAG, memoryInfoStr);
        log(1, TAG, storageInfoStr);
    }


    public static boolean isInitialized() {
        return sIsInit;
    }

    /**
     * Callers in these files pass level 1 for routine messages and 3 for failures.
     */
    public static void log(int level, String tag, String message) {
        if (isInitialized()) {
            DigitalMobileJNI.nativeLog(level, tag, message);
        }
    }

    /**
     * 将H.264数据解码为帧
     * 
     * @param dataBuffer H.264数据缓冲区
     * @param outputPath 输出路径
     * @return 解码是否成功
     */
    public static native boolean nativeDecodeH264ToFrames(ByteBuffer dataBuffer, String outputPath, int enable);

    public static native void flushNativeLog();

    private static native void nativeInitLog(String logPath, long maxLogFileSize, int maxLogFile);

    public static native void nativeLog(int level, String tag, String log);

    public static native boolean nativeSaveRgbaToJpeg(ByteBuffer rgbaBuffer, int width, int height, String outputPath);

    public static native ByteBuffer nativeReadRGBAJpeg(ZDMBufferCache bufferCache, String jpegPath);
}
