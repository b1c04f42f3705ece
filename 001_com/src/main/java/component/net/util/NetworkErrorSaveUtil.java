package component.net.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.core.AppHolder;

/**
 * Appends network error entries to one log file in the app's cache folder. Callers name its
 * members several ways (getConfig/getSaveConfig, getFilePath/getFileName/getLogKey, saveError/
 * saveToFile/save/saveLog); each pair means the same file and the same append.
 */
public class NetworkErrorSaveUtil {
    private static final NetworkErrorSaveUtil INSTANCE = new NetworkErrorSaveUtil();

    public static NetworkErrorSaveUtil getInstance() {
        return INSTANCE;
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public Config getSaveConfig() {
        return config;
    }

    /** Appends message and a line break to the file at path; a failure is only printed. */
    public synchronized void saveError(String path, String message) {
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(message + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveToFile(String path, String message) {
        saveError(path, message);
    }

    public void save(String path, String message) {
        saveError(path, message);
    }

    public void saveLog(String path, String message) {
        saveError(path, message);
    }

    public static class Config {
        public String getFilePath() {
            return AppHolder.getInstance().app.getCacheDir().getPath() + "/network_error/network_error.log";
        }

        public String getFileName() {
            return getFilePath();
        }

        public String getLogKey() {
            return getFilePath();
        }
    }
}
