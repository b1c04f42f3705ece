/*
 * Derives short resource ids and builds the on-disk layout under the app's files directory.
 * getResourceId hashes the client-package zip name found in a URL, or the whole URL if none is
 * found, and keeps 8 hex characters. Every resource path nests under ZegoDigitalMobile/<id>, while
 * downloads go to a separate ZegoDigitalMobile_Download/<id>. deleteRecursively removes a tree
 * depth-first.
 */
package im.zego.digitalmobile.resource2;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResourcePaths {

    public static String getShortResourceId(String resourceId) {
        String md5 = FileUtils.md5Hex(resourceId);
        // If hashing failed, md5Hex gives an empty string, which passes through unchanged.
        if (md5.length() > 8) {
            // 取 md5 的倒数第 9 位到倒数第 2 位，共 8 位
            md5 = md5.substring((md5.length() - 8) - 1, md5.length() - 1);
        }
        return md5;
    }

    public static String getResourceId(String url) {
        DigitalHumanLog.log("Path", "getResourceID: " + url);

        String resourceId;
        //从地址中提取 client-package 进行 md5 得到 resourceId
        try
        {
            // This matches the literal "client-package%" and then captures everything up to a
            // ".zip" without crossing a '?'. Because the match is greedy, it ends at the last
            // ".zip" before any query string, and ".ZIP" matches too.
            Pattern p = Pattern.compile("client-package%([^?]+\\.zip)", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(url);

            if(m.find() && m.groupCount() > 0 && m.group(1) != null) {
                String clientPackage = m.group(1);
                // Hashing only the package name means URLs that differ in host or query but name
                // the same package get the same id.
                resourceId = FileUtils.md5Hex(clientPackage);
                DigitalHumanLog.log("Path", "getResourceID, find client-package: " + clientPackage
                        + ", md5: " + resourceId);
            } else {
                resourceId = FileUtils.md5Hex(url);
                DigitalHumanLog.log("Path", "getResourceID, cannot find client-package, generate md5: "
                        + resourceId);
            }
        }
        catch (Exception e)
        {
            // Any exception while matching falls back to hashing the full URL, the same as when
            // nothing matches.
            resourceId = FileUtils.md5Hex(url);
            DigitalHumanLog.log("Path", "getResourceID, find client-package error: " + e.getMessage()
                    + ", generate md5: "
                    + resourceId);
        }

        if (resourceId.length() > 8) {
            // This is the same cut as getShortResourceId. For a 32-character hash it is
            // substring(23, 31), which drops the last character and keeps the 8 before it.
            resourceId = resourceId.substring((resourceId.length() - 8) - 1, resourceId.length() - 1);
        }

        DigitalHumanLog.log("Path", "getResourceID finish, resourceID: " + resourceId);

        return resourceId;
    }

    public static String getDownloadPath(Context context, String resourceId) {
        // The download folder is a sibling of the ZegoDigitalMobile root, not inside it, so
        // deleting a resource directory leaves downloads in place.
        return String.join(File.separator, List.of(
                String.join(File.separator, List.of(context.getFilesDir().getPath(), "ZegoDigitalMobile_Download")),
                resourceId));
    }

    public static String getRootPath(Context context) {
        return String.join(File.separator, List.of(context.getFilesDir().getPath(), "ZegoDigitalMobile"));
    }

    public static String getResourceDir(Context context, String resourceId) {
        return String.join(File.separator, List.of(getRootPath(context), resourceId));
    }

    public static String getFramesPath(Context context, String resourceId) {
        return String.join(File.separator, List.of(getResourceDir(context, resourceId), "frames"));
    }

    public static String getFramesMaskPath(Context context, String resourceId) {
        return String.join(File.separator, List.of(getResourceDir(context, resourceId), "frames_mask"));
    }

    public static String getBorderPath(Context context, String resourceId) {
        return String.join(File.separator, List.of(getResourceDir(context, resourceId), "border.png"));
    }

    public static String getInterpolationsJsonPath(Context context, String resourceId) {
        // Both interpolation files live in the interpolations subfolder, not directly in the
        // resource directory.
        return String.join(File.separator, List.of(getInterpolationsDir(context, resourceId), "interpolations.json"));
    }

    public static String getConfigPath(Context context, String resourceId) {
        return String.join(File.separator, List.of(getResourceDir(context, resourceId), "config.json"));
    }

    public static String getInterpolationsVideoPath(Context context, String resourceId) {
        return String.join(File.separator, List.of(getInterpolationsDir(context, resourceId), "interpolations.mp4"));
    }

    public static String getInterpolationsDir(Context context, String resourceId) {
        return String.join(File.separator, List.of(getResourceDir(context, resourceId), "interpolations"));
    }

    /**
     * Returns false for null or missing files. It stops at the first child that cannot be deleted,
     * leaving the rest in place, and otherwise returns the result of deleting f itself.
     */
    public static boolean deleteRecursively(File f) {
        if (f != null && f.exists()) {
            if (f.isDirectory()) {
                // list returns null on an I/O error. The children are then skipped, and deleting a
                // non-empty directory fails.
                String[] files = f.list();
                if (files != null) {
                    for (String file : files) {
                        if (!deleteRecursively(new File(f, file))) {
                            return false;
                        }
                    }
                }
            }
            return f.delete();
        }
        return false;
    }
}
