package com.sytenia.xiaomi.core.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.sytenia.xiaomi.R;
import com.hjq.base.BaseDialog;

/**
 * Dialog frame with a confirm and a cancel button; subclasses put their own layout in the middle
 * with setCustomView and handle the two buttons in onClick.
 */
public final class UIDialog {

    public static class Builder<B extends UIDialog.Builder<?>> extends BaseDialog.Builder<B> {

        private final ViewGroup mContainerLayout;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog);
            mContainerLayout = findViewById(R.id.ll_ui_container);
            // Both button taps arrive in onClick, which subclasses override.
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel);
        }

        /**
         * 把布局加到容器里，之后 findViewById 也能找到其中的控件
         */
        @SuppressWarnings("unchecked")
        public B setCustomView(@LayoutRes int id) {
            LayoutInflater.from(getContext()).inflate(id, mContainerLayout, true);
            return (B) this;
        }

        /**
         * 点击按钮后关闭对话框
         */
        public void autoDismiss() {
            dismiss();
        }
    }
}
