/*
 * Holds the file paths that a loaded digital human resource is read from, plus an index of
 * interpolation entries. The context constructor derives every path from ResourcePaths for one ID.
 * It fills interpolations only when the config file exists. readInterpolations parses a JSON array
 * of strings into a map from three packed numbers to array position.
 */
package im.zego.digitalmobile.resource;

import android.content.Context;

import com.google.gson.Gson;

import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.resource2.FileUtils;
import im.zego.digitalmobile.resource2.ResourcePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ResourceInfo {

    public static final Gson gson = new Gson();

    public final String dataPath;

    public final String modelPath;

    public final String videoPath;

    public final String maskPath;

    // key: the first three numbers of an entry packed as (n0 << 48 | n1 << 24 | n2), value: index of the entry
    public Map<Long, Integer> interpolations;

    public ResourceInfo(Context context, String digitalHumanID) {
        // dataPath and modelPath both point at the same resource directory.
        this(ResourcePaths.getResourceDir(context, digitalHumanID),
             ResourcePaths.getResourceDir(context, digitalHumanID),
             ResourcePaths.getFramesPath(context, digitalHumanID),
             ResourcePaths.getFramesMaskPath(context, digitalHumanID),
             new HashMap<>());
        // If the config file is missing, interpolations stays the empty map passed above rather
        // than null.
        String validatePath = ResourcePaths.getConfigPath(context, digitalHumanID);
        if (!FileUtils.isExistingFile(validatePath)) {
            DigitalHumanLog.log("DigitalMobileResource", validatePath + " not exist");
        } else {
            String interpolationPath = ResourcePaths.getInterpolationsDir(context, digitalHumanID);
            // readInterpolations can return null, so interpolations may be null after this.
            interpolations = readInterpolations(interpolationPath);
        }
    }

    public ResourceInfo(String dataPath, String modelPath, String videoPath, String maskPath,
                        Map<Long, Integer> interpolations) {
        this.dataPath = dataPath;
        this.modelPath = modelPath;
        this.videoPath = videoPath;
        this.maskPath = maskPath;
        this.interpolations = interpolations;
    }

    public static HashMap<Long, Integer> readInterpolations(String filePath) {
        DigitalMobileJNI.log(1, "DigitalMobileResource", filePath + " start read interpolations info...");
        File file = new File(filePath);
        // A missing file yields null, while a read error later on yields a partly filled map.
        if (!file.exists()) {
            DigitalMobileJNI.log(1, "DigitalMobileResource", filePath + " not exist");
            return null;
        }
        HashMap<Long, Integer> interpolations = new HashMap<>();
        try (FileInputStream fis = new FileInputStream(file)) {
            // A zero result from available() is taken as an empty file and also yields null.
            if (fis.available() <= 0) {
                DigitalMobileJNI.log(3, "DigitalMobileResource", filePath + " is empty");
                return null;
            }
            byte[] buffer = FileUtils.readStreamBytes(fis);
            // The file must hold a JSON array of strings, and its bytes are decoded with the
            // default charset.
            String[] data = gson.fromJson(new String(buffer), String[].class);
            long[] numbers = new long[3];
            for (int i = 0; i < data.length; i++) {
                // Reset for each entry, so that positions left unparsed count as 0.
                Arrays.fill(numbers, 0);
                // parse up to three numbers starting at offset 14, separated by non-digit characters
                for (int j = 0, k = 14; j < 3 && k < data[i].length(); k++) {
                    char ch = data[i].charAt(k);
                    if (Character.isDigit(ch)) {
                        numbers[j] = numbers[j] * 10L + (ch - '0');
                    } else {
                        // Each non-digit ends the current number, so two adjacent separators skip
                        // a slot. For characters from offset 14 reading "12_3_45", the numbers
                        // become 12, 3 and 45.
                        j++;
                    }
                }
                // Each field is 24 bits wide, so keys stay distinct only while the second and
                // third numbers are below 16777216. Entries with the same key overwrite each
                // other, and the later index is kept.
                interpolations.put((numbers[0] << 48) | (numbers[1] << 24) | numbers[2], i);
            }
            DigitalMobileJNI.log(1, "DigitalMobileResource", filePath + " read interpolations info success, count: " + interpolations.size());
        } catch (IOException e) {
            DigitalMobileJNI.log(3, "DigitalMobileResource", filePath + " read interpolations info exception: " + e.getMessage());
        }
        // After an IOException, the entries parsed before the failure are still returned.
        return interpolations;
    }
}
