/*
 * Builds a message dialog by placing the message_dialog layout as the custom view of a UIDialog
 * builder, with a message text and an optional checkbox row. The message can come from a string
 * resource or any text parsed as HTML, or from a SpannableString shown as it is. create() refuses
 * to build while the message view's text is empty. Taps on the tv_ui_confirm and tv_ui_cancel ids
 * call autoDismiss and then the matching listener method if a listener is set.
 */
package com.sytenia.xiaomi.core.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.sytenia.xiaomi.R;
import com.hjq.base.BaseDialog;

public final class MessageDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final LinearLayout mTickLayout;
        private final CheckBox mCheckBox;

        private final TextView mMessageView;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.message_dialog);

            mTickLayout = findViewById(R.id.ll_tick);
            mCheckBox = findViewById(R.id.cb_tick);
            mMessageView = findViewById(R.id.tv_message_message);


        }

        /**
         * getString yields a String, so this goes through the CharSequence overload and any markup
         * in the resource is parsed.
         */
        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            // String.valueOf drops any spans on the input, and a null argument becomes the literal
            // text "null". For example, "<b>Hi</b>" shows a bold Hi.
            mMessageView.setText(Html.fromHtml(String.valueOf(text)));
            return this;
        }

        /**
         * This overload is chosen only when the argument's static type is SpannableString, and its
         * spans survive because Html is bypassed.
         */
        public Builder setMessage(SpannableString text) {
            mMessageView.setText(text);
            return this;
        }



        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The visibility value, such as View.GONE, applies to the whole tick row, and the listener
         * is attached whether or not the row is shown.
         */
        public Builder setCheckBoxVisibility(int visibility, CompoundButton.OnCheckedChangeListener listener){
            mTickLayout.setVisibility(visibility);
            mCheckBox.setOnCheckedChangeListener(listener);
            return this;
        }




        /**
         * This checks the rendered text rather than the input. A message of only spaces passes,
         * while setMessage("") or no setMessage call at all makes create throw.
         */
        @NonNull
        @Override
        public BaseDialog create() {
            // 如果没有设置显示的内容就抛出异常
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // autoDismiss runs before the listener in both branches, and ids other than these two
            // are ignored here.
            int viewId = v.getId();
            if (viewId == R.id.tv_ui_confirm) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (viewId == R.id.tv_ui_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }


        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * The default empty body means only onConfirm must be implemented.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

}
