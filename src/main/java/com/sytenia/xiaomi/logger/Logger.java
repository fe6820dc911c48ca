/*
 * Forwards to android.util.Log at debug, info and error levels with the caller's tag and message
 * unchanged.
 */
package com.sytenia.xiaomi.logger;

import android.util.Log;

/**
 * 描述:日志打印
 */
public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
