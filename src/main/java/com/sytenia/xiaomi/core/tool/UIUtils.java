/*
 * Reads the screen width in pixels from the display metrics of the context's resources.
 */
package com.sytenia.xiaomi.core.tool;

import android.content.Context;

/**
 * 描述:界面工具
 */
public final class UIUtils {

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
