/**
 * Replacement (stubs/) for the ToastUtils library, which no registry here serves: shows a real
 * android.widget.Toast whose view is a TextView styled by a ToastBlackStyle, after asking the
 * ToastInterceptor, and always on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

public final class ToastUtils {

    private static Application sApplication;
    private static ToastBlackStyle sStyle;
    private static ToastInterceptor sInterceptor;

    /**
     * 初始化吐司，需在 show 之前调用
     */
    public static void init(Application application, ToastBlackStyle style) {
        sApplication = application;
        sStyle = style;
    }

    /**
     * 设置吐司拦截器，它返回 true 的文本不会显示
     */
    public static void setToastInterceptor(ToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /**
     * 显示字符串资源；id 不是资源时显示 id 本身
     */
    public static void show(int id) {
        CharSequence text;
        try {
            text = sApplication.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }

    /**
     * 显示文本；在子线程调用时投递到主线程
     */
    public static void show(CharSequence text) {
        if (sInterceptor != null && sInterceptor.intercept(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius());

        TextView view = new TextView(sApplication);
        view.setText(text);
        view.setTextColor(sStyle.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
        int padding = sStyle.getPadding();
        view.setPadding(padding, padding, padding, padding);
        view.setBackground(background);

        // makeText keeps the text readable by the toast itself; setView shows the styled view.
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
