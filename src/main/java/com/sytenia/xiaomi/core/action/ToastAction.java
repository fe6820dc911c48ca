/*
 * Default methods that forward text, a string resource id or any object to ToastUtils, so an
 * implementing class gains toast calls without writing any body.
 */
package com.sytenia.xiaomi.core.action;

import com.hjq.toast.ToastUtils;

public interface ToastAction {

    /**
     * 显示吐司（CharSequence）
     */
    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * 显示吐司（int）
     */
    default void toast(int id) {
        ToastUtils.show(id);
    }

    /**
     * 显示吐司（Object）
     */
    default void toast(Object object) {
        ToastUtils.show(object);
    }
}
