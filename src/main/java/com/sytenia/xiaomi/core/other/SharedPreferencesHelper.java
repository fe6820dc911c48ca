/*
 * Every method works on one private preferences file, "app_preferences"; apply() stores a Unity
 * saveKV value under the key by its runtime type.
 */
package com.sytenia.xiaomi.core.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述:应用偏好设置存取
 */
public final class SharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "app_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes the disk later, so a getBoolean right after
        // sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** Unity saveKV：取 value[0]，按类型保存；数组为空时不保存 */
    public static void apply(Context context, String key, Object[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        // Only the first element counts, e.g. {false, 5} stores false.
        Object object = value[0];
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else {
            // A Double, a null first element or any other type writes nothing, e.g. 1.5 arriving
            // as a Double is dropped.
            return;
        }
        editor.apply();
    }
}
