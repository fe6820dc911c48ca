/*
 * Builds a non-cancelable exit dialog that slides in from the bottom, shows a picture loaded from
 * a URL, and offers two text actions. Taps are reported through OnListener. Each of the three
 * clickable views dismisses the dialog first and then, only if a listener is set, calls one
 * callback: the picture calls onJump, the see-more text calls onConfirm and the exit-app text
 * calls onCancel.
 */
package com.sytenia.xiaomi.core.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytenia.xiaomi.R;
import com.hjq.base.BaseDialog;

public final class ExitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
           {

        private final ImageView mExitPicView;

        private final TextView mExitAppView;

        private final TextView mSeeMoreView;


        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.exit_dialog);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setCancelable(false);
            // The lookups come after setContentView so that the ids resolve inside the exit_dialog
            // layout.
            mExitPicView = findViewById(R.id.iv_exit_pic);
            mExitAppView = findViewById(R.id.tv_exit_app);
            mSeeMoreView = findViewById(R.id.tv_see_more);
            // Registering these three ids is what routes their taps into onClick below.
            setOnClickListener(R.id.iv_exit_pic, R.id.tv_exit_app, R.id.tv_see_more);
        }

        public Builder setPicUrl(String picUrl){

            // Glide loads asynchronously, so this returns before the image appears in the picture
            // view.
            Glide.with(getContext())
                    .load(picUrl)
                    .into(mExitPicView);

            return this;
        }


        /**
         * The listener is read only at click time, and with none set a tap just dismisses the
         * dialog.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_exit_pic) {
                dismiss();
                if (mListener != null) {
                    mListener.onJump(getDialog());
                }
            }else if (viewId == R.id.tv_see_more) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            }else if (viewId == R.id.tv_exit_app) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }


        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * The default empty body lets implementers ignore the exit-app tap, while onConfirm and
         * onJump have no default and must be written.
         */
        default void onCancel(BaseDialog dialog) {
        }

        void onJump(BaseDialog dialog);

    }

}
