/*
 * Application entry point that stores itself as a process-wide instance and then sets up libraries
 * in onCreate. initSdk reads a stored agreement flag to decide whether the Umeng,
 * device-identifier and game SDK setup runs now. It then sets up the activity manager, a process
 * lifecycle observer, the toast style and interceptor, and the default title bar look. The
 * lifecycle observer watches the whole app go to background and foreground. After a long enough
 * absence that ends back on the main screen, it posts an SdkResponse on the default EventBus.
 */
package com.sytenia.xiaomi.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sytenia.xiaomi.R;
import com.sytenia.xiaomi.core.http.response.SdkResponse;
import com.sytenia.xiaomi.core.other.ActivityManager;
import com.sytenia.xiaomi.core.other.SharedPreferencesHelper;
import com.sytenia.xiaomi.core.ui.activity.MainActivity;
import com.sytenia.xiaomi.game.GameSDKManager;
import com.sytenia.xiaomi.logger.Logger;
import com.sytenia.xiaomi.umeng.UmengClient;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.hjq.bar.TitleBar;
import com.hjq.bar.initializer.LightBarInitializer;
import com.hjq.toast.ToastInterceptor;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:应用基类
 */
public class AppApplication extends Application {

    private final static String TAG = AppApplication.class.getSimpleName();
    /**
     * Set in onCreate before any SDK setup runs, so getInstance returns null only before the
     * Application has been created.
     */
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        initSdk(this);
    }

    /**
     * initSdk calls this only when the stored agreement flag is false. It is public and static, so
     * it needs no AppApplication instance to run.
     */
    public static void initThirdPartySdk(Application application) {
        // 初始化友盟
        UmengClient.init(application, false);
        DeviceIdentifier.register(application);
        // 小米游戏 SDK：同意协议后才登录
        GameSDKManager.init(application, false);
    }

    public void initSdk(Application application) {
        // 是否需要展示协议弹窗
        boolean isNeedAgreementDialog = SharedPreferencesHelper.getBoolean(application, "show_agreement_dialog", true);
        if (isNeedAgreementDialog) {
            Logger.d(TAG, "onCreate: 需要展示协议弹窗");
        } else {
            Logger.d(TAG, "onCreate: 已经同意协议");

            // 初始化第三方 SDK
            initThirdPartySdk(application);
        }

        // Activity 管理器
        ActivityManager.getInstance().init(application);

        // App 生命周期监听
        registerProcessLifecycleCallbacks();

        // 吐司框架
        ToastUtils.init(application, new ToastBlackStyle(application) {

            @Override
            public int getCornerRadius() {
                // The corner radius comes from the button_round_size dimension, truncated from
                // float pixels to int.
                return (int) application.getResources().getDimension(R.dimen.button_round_size);
            }
        });

        // 吐司拦截器
        ToastUtils.setToastInterceptor(new ToastInterceptor());

        // 标题栏样式
        TitleBar.setDefaultInitializer(new LightBarInitializer() {

            @Override
            public Drawable getBackgroundDrawable(Context context) {
                return new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary));
            }

            @Override
            public Drawable getBackIcon(Context context) {
                // 设置返回按钮
                return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
            }

            @Override
            protected TextView createTextView(Context context) {
                return new AppCompatTextView(context);
            }
        });
    }

    /**
     * Set on ON_STOP and cleared only after a foreground return actually posts the event, so a
     * short trip away leaves it true.
     */
    private boolean backgroundReturn;
    /**
     * Wall-clock time of the last ON_STOP, compared against the current time on ON_START.
     */
    private long backgroundReturnTime;

    // APP 生命周期监听
    private void registerProcessLifecycleCallbacks() {
        // ProcessLifecycleOwner reports the app as a whole, not each activity. ON_STOP means the
        // last visible activity stopped, and ON_START means one became visible again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                backgroundReturn = true;
                backgroundReturnTime = System.currentTimeMillis();
                Logger.d(TAG, "registerProcessLifecycleCallbacks backgroundReturn");
            } else if (event == Lifecycle.Event.ON_START) {
                int activityNumber = ActivityManager.getInstance().getActivityNumber();
                Activity topActivity = ActivityManager.getInstance().getTopActivity();
                // 返回主页，APP 回到前台
                boolean backMainApp = activityNumber == 1 && topActivity instanceof MainActivity;
                // 退到后台，在 20s 内返回，不调用接口
                boolean awayLongEnough = System.currentTimeMillis() - backgroundReturnTime >= 20 * 1000;
                // All three conditions must hold. Example: stopped at 10000 ms and started at
                // 35000 ms gives 25000 >= 20000, so the event is posted; starting at 15000 ms
                // gives 5000 and nothing happens. Requiring exactly one activity, a MainActivity
                // on top, keeps this from firing when the user returns to another screen.
                if (backgroundReturn && backMainApp && awayLongEnough) {
                    EventBus.getDefault().post(new SdkResponse());
                    // Clearing here stops a second ON_START without an intervening ON_STOP from
                    // posting again.
                    backgroundReturn = false;
                    Logger.d(TAG, "registerProcessLifecycleCallbacks startActivity");
                }
            }
            Logger.d(TAG, "registerProcessLifecycleCallbacks: " + event.name());
        });
    }


}
