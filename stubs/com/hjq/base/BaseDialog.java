/**
 * Replacement (stubs/) for the BaseDialog library, which no registry here serves: a plain Dialog
 * plus a Builder that inflates a layout, wires clicks and creates the dialog once.
 */
package com.hjq.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BaseDialog extends Dialog {

    /**
     * 从底部弹出的动画
     */
    public static final int ANIM_BOTTOM = android.R.style.Animation_InputMethod;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private View mContentView;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局，它成为对话框的内容
         */
        @SuppressWarnings("unchecked")
        public B setContentView(int layoutId) {
            // Inflated against a throwaway parent so the layout's own size attributes are kept.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        /**
         * 设置窗口动画样式，0 表示使用默认动画
         */
        @SuppressWarnings("unchecked")
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        /**
         * 把这些 id 的点击交给 onClick
         */
        public void setOnClickListener(int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(int id) {
            return mContext.getString(id);
        }

        /**
         * 只创建一次对话框，之后返回同一个
         */
        public BaseDialog create() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView, mContentView.getLayoutParams());
                mDialog.setCancelable(mCancelable);
                if (mAnimStyle != 0) {
                    mDialog.getWindow().setWindowAnimations(mAnimStyle);
                }
                if (mAnimStyle == ANIM_BOTTOM) {
                    mDialog.getWindow().setGravity(Gravity.BOTTOM);
                    mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return mDialog;
        }

        /**
         * 创建之前为 null
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
