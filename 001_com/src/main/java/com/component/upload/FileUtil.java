/*
 * Computes an MD5 digest over a whole file by memory-mapping it read-only and passing the mapped
 * buffer to MessageDigest, then renders the digest as lowercase hex.
 */
package com.component.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

class FileUtil {

    public static String computeMd5(File file) throws FileNotFoundException {
        // The stream is opened outside the try, so a missing file throws FileNotFoundException to
        // the caller instead of yielding null.
        FileInputStream fis = new FileInputStream(file);

        String md5 = null;
        try {
            FileChannel channel = fis.getChannel();
            MappedByteBuffer buff = channel.map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buff);
            BigInteger bi = new BigInteger(1, digest.digest());
            // Signum 1 keeps the value non-negative; the hex is zero-padded to 32 characters.
            md5 = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null when mapping or hashing failed, since those exceptions are only printed.
        return md5;
    }

}
