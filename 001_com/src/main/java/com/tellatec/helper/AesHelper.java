/*
 * Decrypts Base64 AES-CBC text into a string. decryptAndTrim decodes its input and passes it to
 * decryptToString, which calls aesDecrypt. aesDecrypt builds the key with createKey and the IV
 * with createIv. On the way, failures become null bytes and then an empty string instead of
 * exceptions.
 */
package com.tellatec.helper;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密工具
 */
public class AesHelper {

    /**
     * 创建偏移量,不足16位补空格,超出截断
     *
     * @param iv 偏移量字符串
     */
    public static IvParameterSpec createIv(String iv) {
        if (iv == null) {
            iv = "";
        }
        StringBuffer sb = new StringBuffer(16);
        sb.append(iv);
        while (sb.length() < 16) {
            sb.append(" ");
        }
        // Padding to 16 and then cutting to 16 always leaves 16 characters: "abc" becomes "abc"
        // plus 13 spaces, and a 20-character string loses its last 4. This gives the 16-byte AES
        // block only when each of those characters is one UTF-8 byte.
        iv = sb.substring(0, 16);
        byte[] data = null;
        try {
            data = iv.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IvParameterSpec ivps = new IvParameterSpec(data);
        return ivps;
    }

    /**
     * AES 密钥,不足32位补空格,超出截断
     *
     * @param strKey key
     * @return SecretKeySpec
     */
    public static SecretKeySpec createKey(String strKey) {
        if (strKey == null) {
            strKey = "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(strKey);
        while (sb.length() < 32) {
            sb.append(" ");
        }
        // Same pad-and-cut rule as createIv but to 32 characters, which gives a 256-bit key when
        // each character is one UTF-8 byte.
        strKey = sb.substring(0, 32);
        byte[] data = null;
        try {
            data = strKey.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SecretKeySpec key = new SecretKeySpec(data, "AES");
        return key;
    }

    public static String decryptAndTrim(String data){
        String ret = "";

        String baseStr = "AES_KEY_PLACEHOLDER";
        String ivStr = "AES_IV_PLACEHOLDER";
        String decrypt = decryptToString(Base64.decode(data, Base64.DEFAULT),baseStr,ivStr);
        if(!TextUtils.isEmpty(decrypt) && decrypt.length() > 9){
            // Keeps characters 0-2, then 7 up to length-8, then the last 5: for a 20-character
            // result that is indexes 0-2, 7-11 and 15-19, giving 13 characters.
            ret = decrypt.substring(0,3) + decrypt.substring(7,decrypt.length()-8) + decrypt.substring(decrypt.length()-5);
        }
        return ret;
    }
    /**
     * AES 解密出byte[]
     */
    public static byte[] aesDecrypt(byte[] encryptBytes, String base, String iv) {
        try {
            SecretKeySpec key = createKey(base);

            String algorithm = "AES/CBC/PKCS7Padding";
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key, createIv(iv));
             return cipher.doFinal(encryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES 解密出str
     */
    public static String decryptToString(byte[] encryptBytes, String base, String iv) {
        byte[] bytes = aesDecrypt(encryptBytes, base, iv);
        if (bytes == null) {
            return "";
        }
        // Decodes with the platform default charset.
        return new String(bytes);
    }
}
