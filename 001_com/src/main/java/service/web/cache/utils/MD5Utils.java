/*
 * Computes MD5 digests of strings and renders them as hexadecimal text, two characters per byte,
 * in either letter case.
 */
package service.web.cache.utils;

import java.security.MessageDigest;

/**
 * MD5 计算工具
 */

public class MD5Utils {

    // 字节数组转16进制字符串
    public static String toHexString(byte[] data, boolean isUpper) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Java bytes are signed, so negatives get 256 added: -1 becomes 255, which prints as
            // ff.
            int halfByte = data[i];
            if (halfByte < 0)
                halfByte = halfByte + 256;
            // Values below 16 get a leading zero so each byte keeps two digits, e.g. 10 gives 0a.
            if (halfByte < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(halfByte));
        }
        String res = sb.toString();
        if (isUpper) {
            return res.toUpperCase();
        } else {
            return res.toLowerCase();
        }
    }

    // MD5 计算
    public static String md5(String root, boolean isUpper) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5"); //指定加密方式为MD5
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // between devices.
            byte inputData[] = root.getBytes();
            md5.update(inputData);
            return toHexString(md5.digest(), isUpper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
