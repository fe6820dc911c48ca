/**
 * Replacement (stubs/) for the TitleBar library's LightBarInitializer, which no registry here
 * serves: plain light defaults for a title bar, meant to be overridden.
 */
package com.hjq.bar.initializer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class LightBarInitializer {

    /**
     * 标题栏背景，默认白色
     */
    public Drawable getBackgroundDrawable(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    /**
     * 返回按钮图标，默认没有
     */
    public Drawable getBackIcon(Context context) {
        return null;
    }

    protected TextView createTextView(Context context) {
        return new TextView(context);
    }
}
