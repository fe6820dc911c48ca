/*
 * Uses one static timestamp shared by every caller, so any two calls within 1500 ms of uptime
 * count as a double click.
 */
package com.sytenia.xiaomi.core.other;

import android.os.SystemClock;

/**
 * 描述:防双击判断
 */
public final class DoubleClickHelper {

    /** 两次点击的最大间隔 */
    private static final long TIME_INTERVAL = 1500;

    /** 上一次调用的时间，0 表示尚未调用 */
    private static long sLastClickTime;

    /** 距上次调用不超过 1500 毫秒时返回 true；每次调用都记录时间 */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // E.g. calls at 1000 and 2400 ms give false then true.
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime <= TIME_INTERVAL;
        sLastClickTime = now;
        return doubleClick;
    }
}
