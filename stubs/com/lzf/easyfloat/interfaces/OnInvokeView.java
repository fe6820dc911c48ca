/**
 * Replacement (stubs/) for the EasyFloat library's OnInvokeView, which no registry here serves:
 * receives the float's inflated view before it is shown.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {

    void invoke(View view);
}
