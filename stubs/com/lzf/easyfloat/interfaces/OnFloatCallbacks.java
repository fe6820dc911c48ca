/**
 * Replacement (stubs/) for the EasyFloat library's OnFloatCallbacks, which no registry here
 * serves: the events of one float.
 */
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {

    /**
     * 创建结果；失败时 view 为 null，msg 说明原因
     */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
