/*
 * Stores a digital human ID and a download file path as a small JSON file and reads them back into
 * an immutable ResourceConfig. writeToFile fills a ConfigJson holder and serializes it with one
 * shared Gson instance. fromFile reads the whole file into a byte array, parses it into ConfigJson
 * and copies both fields into a new ResourceConfig. Each read and write is logged through
 * DigitalMobileJNI.
 */
package im.zego.digitalmobile.bean;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * resource config record json.
 */
public final class ResourceConfig {

    private static final String TAG = "ZDMResourceConfig";

    /**
     * Returns null, not an exception, when the file does not exist. A short read or JSON that
     * parses to null, such as an empty file, raises IOException instead. The buffer is sized from
     * file.length() cast to int, and only one read call is made, so any read that returns fewer
     * bytes than that length counts as a failure.
     */
    public static ResourceConfig fromFile(File file) throws IOException {
        DigitalMobileJNI.log(1, TAG, "Read config from " + file.getAbsolutePath());

        if (!file.exists()) {
            DigitalMobileJNI.log(3, TAG, "Config file " + file.getAbsolutePath() + " not exists");
            return null;
        } else {
            try (FileInputStream fis = new FileInputStream(file)) {
                final int fileCapacity = (int)file.length();
                final byte[] buffer = new byte[fileCapacity];
                final int readBytes = fis.read(buffer);
                if (readBytes != fileCapacity) {
                    throw new IOException("Failed to read entire config file");
                }
                // Bytes are decoded with the platform default charset, the same charset getBytes()
                // uses in writeToFile.
                final ConfigJson configJson = gson
                    .fromJson(new String(buffer), ConfigJson.class);
                if (configJson == null) {
                    throw new IOException("Config file is empty");
                }
                return new ResourceConfig(configJson.digitalHumanID, configJson.downloadFilePath);
            }
        }
    }

    /**
     * Replaces any existing content of the file. With Gson's default settings null arguments are
     * left out of the JSON, so they read back as null.
     */
    public static void writeToFile(File file, String digitalHumanID, String downloadFilePath)
        throws IOException {
        DigitalMobileJNI.log(1, TAG, "Write config to " + file.getAbsolutePath());

        final ConfigJson configJson = new ConfigJson();
        configJson.digitalHumanID = digitalHumanID;
        configJson.downloadFilePath = downloadFilePath;
        final String data = gson.toJson(configJson);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data.getBytes());
        }
    }


    /**
     * Gson target for the file. The serialized names fix the JSON keys, so renaming the Java
     * fields does not change the file format.
     */
    public static final class ConfigJson {

        private ConfigJson() {
        }

        @SerializedName("digitalHumanID")
        public String digitalHumanID;

        @SerializedName("downloadFilePath")
        public String downloadFilePath;
    }


    /**
     * One Gson instance shared by both static methods.
     */
    private static final Gson gson = new Gson();

    private final String digitalHumanID;

    private final String downloadFilePath;

    public ResourceConfig(String digitalHumanID, String downloadFilePath) {
        this.digitalHumanID = digitalHumanID;
        this.downloadFilePath = downloadFilePath;
    }

    public String getDigitalHumanID() {
        return digitalHumanID;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

}
