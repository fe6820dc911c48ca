/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.sytenia.xiaomi.core.tool;

import android.text.TextUtils;

import com.sytenia.xiaomi.logger.Logger;

import java.security.MessageDigest;

/**
 * @desc desc Md5 加密工具类
 */
public final class Md5Utils {

    private final static String TAG = Md5Utils.class.getSimpleName();

    /**
     * 进行md5加密，返回32位小写字符串
     *
     * @param text 原始字符串
     * @return 加密的字符串
     */
    public static String md5(String text) {
        // Empty or null input returns an empty string without hashing.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] strTemp = text.getBytes("UTF-8");
            MessageDigest mdTemp = MessageDigest.getInstance("md5");
            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            char cs[] = new char[md.length * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The byte is sign-extended to int, so masking after the shift keeps only the high
                // nibble. Example: byte 0xAB becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA, masks to
                // 0xA, and gives 'a'.
                cs[k++] = hexDigits[byte0 >>> 4 & 0xf];
                cs[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(cs);
        } catch (Throwable e) {
            // On any failure the error message is logged and the input text is returned unchanged.
            Logger.e(TAG, e.getMessage());
            return text;
        }
    }
}
