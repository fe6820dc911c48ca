/**
 * Replacement (stubs/) for the ToastUtils library's ToastBlackStyle, which no registry here
 * serves: the look of a toast, a dark rounded background with light text.
 */
package com.hjq.toast.style;

import android.content.Context;

public class ToastBlackStyle {

    private final float mDensity;

    public ToastBlackStyle(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 背景圆角（px）
     */
    public int getCornerRadius() {
        return (int) (8 * mDensity);
    }

    public int getBackgroundColor() {
        return 0xB3000000;
    }

    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    /**
     * 文字大小（sp）
     */
    public float getTextSize() {
        return 14;
    }

    /**
     * 内边距（px）
     */
    public int getPadding() {
        return (int) (12 * mDensity);
    }
}
