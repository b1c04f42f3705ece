/*
 * Computes MD5 digests of a string or a byte array and returns them as 32-character lowercase hex
 * text. Both static methods mask each signed byte to 0-255 and left-pad single-digit hex with a
 * zero. Neither method rethrows a missing-algorithm error: each prints it and returns an empty
 * string.
 */
package component.toolkit.utils.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 *
 */
public class MD5Utils {

    private MD5Utils() {
    }


    /**
     * md5加密算法(字符串)
     * @param text 要加密的字符串
     * @return md5加密结果(小写十六进制)，算法不可用时返回空字符串
     */
    public static String md5String(String text){
        //加密后的字符串
        String encodeStr="";
        try {
            MessageDigest messageDigest= MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // where defaults differ. A null text throws and is not caught.
            byte[] digest=messageDigest.digest(text.getBytes());
            StringBuilder stringBuilder=new StringBuilder();
            for (byte b : digest) {
                // The mask turns byte -1 into 255, giving "ff" rather than "ffffffff".
                int i=b&0xff;
                String hexString=Integer.toHexString(i);
                // Byte 0x0a yields "a", which is padded to "0a" so each byte stays two characters.
                if (hexString.length()==1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(hexString);
            }
            encodeStr=stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    /**
     * MD5加密(字节数组)
     *
     * @param bytes 要加密的字节数组
     * @return md5加密结果
     */
    public static String md5Bytes(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] resultBytes = messageDigest.digest(bytes);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < resultBytes.length; i++) {
                int v = resultBytes[i] & 0xFF;
                // This is the same padding as in md5String, tested on the value instead of the
                // string length.
                if (v < 16)
                    stringBuffer.append("0");
                stringBuffer.append(Integer.toHexString(v));
            }
            String encodeStr = stringBuffer.toString();
            return encodeStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
