/*
 * Routes calls to the game center SDK's MiCommplatform singleton. init registers an activity
 * lifecycle callback, and each time MainActivity is created, that callback first reports privacy
 * agreement and then starts login, in that order, on a lazily created GameSDKManager. onExit hands
 * the exit flow to the SDK. doLogin turns the login callback's result code into a log message. The
 * instance keeps no state of its own; it only forwards these calls.
 */
package com.sytenia.xiaomi.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sytenia.xiaomi.core.ui.activity.MainActivity;
import com.sytenia.xiaomi.logger.Logger;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

/**
 * 小米游戏 SDK 管理类
 */
public class GameSDKManager {
    private static final String TAG = GameSDKManager.class.getSimpleName();
    /** 小米接入参数 */
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String XIAOMI_APP_SECRET = "YOUR_XIAOMI_APP_SECRET";

    /** 当前类实例 */
    private static volatile GameSDKManager sInstance;

    /** 初始化接口不承接加载广告操作 */
    public static void init(Application application,
                            boolean debugEnable) {
        Logger.d(TAG, "init: 调用 SDK 初始化接口");
        // The callback sees every activity in the app, and MainActivity is created again after a
        // configuration change such as rotation, so agreement and login run again each time.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainActivity) {
                    // 同意隐私协议后登录
                    final GameSDKManager sdk = GameSDKManager.getInstance();
                    // The agreement call is made before login, so the SDK has the user's consent
                    // before miLogin starts.
                    sdk.onUserAgreed(activity);
                    sdk.doLogin(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MainActivity) {

                }
            }
        });
    }


    /**
     * 单例模式获取类实例
     *
     * @return GameSDKManager
     */
    public static GameSDKManager getInstance() {
        // Double-checked locking works in three steps. The outer check skips the lock once the
        // instance exists. The inner check stops two threads that both saw null from building two
        // instances. volatile makes the fully built object visible to other threads.
        if (sInstance == null) {
            synchronized (GameSDKManager.class) {
                if (sInstance == null) {
                    sInstance = new GameSDKManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * 小米游戏退出引导
     * 说明：游戏退出时必须调用。
     *
     * @param activity        调用此接口的 Activity 对象。
     * @param onExitListner 退出监听。
     */
    public void onExit(Activity activity, OnExitListner onExitListner) {
        Logger.d(TAG, "onExit: 游戏退出引导（退出游戏时必须调用）");
        MiCommplatform.getInstance().miAppExit(activity, onExitListner);
    }

    /**
     * 小米用户协议
     * 说明：同意隐私协议后调用该接口（必接）。
     *
     * @param activity 调用此接口的 Activity 对象。
     */
    public void onUserAgreed(Activity activity) {
        Logger.d(TAG, "onUserAgreed: 同意隐私协议后调用该接口（必接）");
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    /**
     * 登录系统
     *
     * @param activity 调用此接口的 Activity 对象。
     */
    public void doLogin(Activity activity) {
        // The login outcome arrives only through this callback, not as a return value, so doLogin
        // returns without waiting.
        MiCommplatform.getInstance().miLogin(activity, (code, info) -> {
            Logger.d(TAG, "doLogin code: " + code);
            // The code is matched against literal values. 0 logs success, -102 logs failure, -12
            // logs a cancelled login and -18006 logs a login already in progress. Any other value
            // falls to the generic error message.
            switch (code) {
                case 0:
                    Logger.d(TAG, "doLogin 登陆成功");
                    info.getUid();
                    info.getSessionId();
                    break;
                case -102:
                    Logger.d(TAG, "doLogin: 登陆失败");
                    break;
                case -12:
                    Logger.d(TAG, "doLogin: 取消登录");
                    break;
                case -18006:
                    Logger.d(TAG, "doLogin: 登录操作正在进行中");
                    break;
                default:
                    Logger.d(TAG, "doLogin: 登录错误");
            }
        });
    }

}
