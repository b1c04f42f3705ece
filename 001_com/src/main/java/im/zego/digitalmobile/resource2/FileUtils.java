/*
 * Static file helpers for hashing, reading and unpacking. One computes a lowercase hex MD5 of a
 * string's UTF-8 bytes. Another reads an input stream fully into one array. A third unpacks the
 * entries of a zip stream into a folder and rejects any entry whose resolved path leaves that
 * folder. The OS page size, read once when the class loads, sets the chunk size for both stream
 * reading and zip copying.
 */
package im.zego.digitalmobile.resource2;

import android.os.Build;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {
    /**
     * Read from sysconf when the class is first loaded and reused as the buffer size by the stream
     * and zip helpers.
     */
    public static final int pageSize = (int) Os.sysconf(OsConstants._SC_PAGE_SIZE);

    public static String md5Hex(String string) {
        // Stays empty if getting the digest or encoding throws, because the catch only prints the
        // stack trace.
        String md5Code = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(string.getBytes("utf-8"));
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Bytes are signed, so negatives are shifted into 0..255 before the padding test.
                // For example 0x0A becomes "0a" and -1 becomes 255, or "ff", so the 16-byte digest
                // always gives 32 characters.
                int num = messageDigest[i];
                if (num < 0) {
                    num += 256;
                }
                if (num < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            md5Code = hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return md5Code;
    }

    public static boolean isExistingFile(String filePath) {
        File file = new File(filePath);
        boolean ret = file.exists();
        // False for directories as well as for paths that do not exist.
        ret = ret && file.isFile();
        return ret;
    }

    /** 读取流中的全部字节；低版本系统上按页大小分块读取后拼接 */
    public static byte[] readStreamBytes(FileInputStream is) throws IOException {
        final int DEFAULT_BUFFER_SIZE = pageSize;
        final int SOFT_MAX_ARRAY_LENGTH = Integer.MAX_VALUE - 8;

        int sdkInt = Build.VERSION.SDK_INT;
        //noinspection AndroidApiChecker
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above delegate to the stream's own readAllBytes.
            return is.readAllBytes();
        }
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            List<byte[]> buffers = null;
            byte[] result = null;
            int total = 0;
            // Caps the total bytes requested across all chunks at Integer.MAX_VALUE.
            int remaining = Integer.MAX_VALUE;
            int n;
            do {
                byte[] buffer = new byte[Math.min(remaining, DEFAULT_BUFFER_SIZE)];
                int nread = 0;

                // 读满当前缓冲区或读到流末尾
                while ((n = is.read(buffer, nread, Math.min(buffer.length - nread, remaining))) > 0) {
                    // The inner loop stops when read returns 0 or -1. n keeps that value, and -1
                    // ends the outer loop once this chunk is stored.
                    nread += n;
                    remaining -= n;
                }

                if (nread > 0) {
                    // Written as a subtraction so the size check happens before total can overflow
                    // int.
                    if (SOFT_MAX_ARRAY_LENGTH - total < nread) {
                        throw new OutOfMemoryError("Required array size too large");
                    }
                    total += nread;
                    // The first chunk becomes result directly. The list is created only when a
                    // second chunk arrives, and it then takes the first chunk too. With a
                    // 4096-byte page and a 5000-byte stream, the list holds two 4096-byte arrays
                    // and total is 5000.
                    if (result == null) {
                        result = buffer;
                    } else {
                        if (buffers == null) {
                            buffers = new ArrayList<>();
                            buffers.add(result);
                        }
                        buffers.add(buffer);
                    }
                }
            } while (n >= 0 && remaining > 0);

            // With a single chunk, an empty stream gives a zero-length array, a full buffer is
            // returned as is, and a partly filled buffer is trimmed to total.
            if (buffers == null) {
                if (result == null) {
                    return new byte[0];
                }
                if (result.length == total) {
                    return result;
                }
                return Arrays.copyOf(result, total);
            }

            // 拼接所有分块
            result = new byte[total];
            int offset = 0;
            remaining = total;
            for (byte[] chunk : buffers) {
                // Only the last chunk can be partly filled. Capping by remaining copies just its
                // valid bytes, for example 904 of 4096 in the 5000-byte case.
                int count = Math.min(chunk.length, remaining);
                System.arraycopy(chunk, 0, result, offset, count);
                offset += count;
                remaining -= count;
            }
            return result;
        }
        return is.readNBytes(Integer.MAX_VALUE);
    }

    /** 循环解压 zip 条目到目标目录 */
    public static void extractEntries(ZipInputStream zipInputStream, File targetFolder, ZipEntry nextEntry) throws IOException {
        // The entry passed in is handled first, so the caller must already have called
        // getNextEntry once. The loop then drains the stream until it returns null.
        while (nextEntry != null) {
            // Directory entries write nothing. Their folders appear only as parents of file
            // entries.
            if (!nextEntry.isDirectory()) {
                String filename = nextEntry.getName();
                File targetFile = new File(targetFolder, filename);
                // Comparing canonical paths rejects names such as "../x" or absolute paths that
                // would resolve outside targetFolder, and this happens before anything is created.
                if (!isInsideFolder(targetFolder, targetFile)) {
                    throw new IOException("Zip entry is outside of the target folder: " + filename);
                }

                // 创建父级目录
                if (filename.contains("/")) {
                    // mkdirs returns false when the folder already exists, so failure is reported
                    // only if the folder is still missing afterwards.
                    String dictPath = filename.substring(0, filename.lastIndexOf("/"));
                    File saveDir = new File(targetFolder, dictPath);
                    if (!saveDir.mkdirs() && !saveDir.exists()) {
                        throw new IOException("Failed to mkdirs " + saveDir.getAbsolutePath());
                    }
                }

                // Opening the stream truncates any existing file at the target path.
                OutputStream outputStream = new FileOutputStream(targetFile);
                try {
                    byte[] buffer = new byte[pageSize];
                    int num_read;
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // archive.
                    while ((num_read = zipInputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, num_read);
                    }
                } finally {
                    outputStream.close();
                }
            }

            // Closes the current entry before the next getNextEntry; any unread data of a
            // directory entry is skipped here.
            zipInputStream.closeEntry();

            // 处理下一个条目
            nextEntry = zipInputStream.getNextEntry();
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links. The added separator stops "/data/out"
     * from counting as a prefix of "/data/output/a".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix);
    }
}
