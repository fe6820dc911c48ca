/*
 * Small string checks in which the literal text "null" counts like an empty value.
 */
package com.sytenia.xiaomi.core.tool;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isAvailable(String str) {
        return !isNotAvailable(str);
    }

    public static boolean isNotAvailable(String str) {
        return TextUtils.isEmpty(str) || str.equals("null");
    }

    /**
     * Only the exact lowercase strings "true" or "false" match.
     */
    public static boolean isBoolString(String str) {
        return !TextUtils.isEmpty(str) && (str.equals("true") || str.equals("false"));
    }

}
