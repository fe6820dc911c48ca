/**
 * Replacement (stubs/) for the ToastUtils library's ToastInterceptor, which no registry here
 * serves: decides whether a toast is dropped before it is shown.
 */
package com.hjq.toast;

import android.text.TextUtils;

public class ToastInterceptor {

    /**
     * 返回 true 表示拦截（不显示），默认拦截空文本
     */
    public boolean intercept(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
