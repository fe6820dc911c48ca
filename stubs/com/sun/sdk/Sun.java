/*
 * Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt. It shows no ads: it keeps the
 * activity, loads its config on request and answers each call on the main thread, as the SDK does.
 * Every show fails until the config is loaded, or once the activity is finishing.
 */
package com.sun.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.sun.common.enums.BANNER_TYPE;
import com.sun.common.enums.CUSTOM_TYPE;
import com.sun.common.infos.TempLateInfo;
import com.sun.common.interfaces.ICallBack;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;

import java.util.Arrays;

public final class Sun {
    private static final String TAG = "Sun";
    private static Activity sActivity;
    private static String sConfig;

    public static void InitSun(Activity activity) {
        sActivity = activity;
        sConfig = null;
        Log.d(TAG, "InitSun: " + activity.getClass().getName());
    }

    public static void GetConfig(ICallBack callBack) {
        String error = unavailable();
        if (error == null) {
            sConfig = "ads for " + sActivity.getPackageName() + ": " + Arrays.toString(BANNER_TYPE.values())
                    + " " + Arrays.toString(CUSTOM_TYPE.values()) + " video template";
        }
        String config = sConfig;
        answer(() -> {
            if (error == null) {
                callBack.Done(config);
            } else {
                callBack.Error(error);
            }
        });
    }

    public static void ShowCustomBanner(BANNER_TYPE type, IResult result) {
        show("banner " + type, result, false);
    }

    public static void ShowTempLate(TempLateInfo info, IResult result) {
        show("template " + info, result, false);
    }

    public static void ShowCustom(CUSTOM_TYPE type, IResult result) {
        show("interstitial " + type, result, true);
    }

    public static void ShowVideo(IVideoResult result) {
        String error = showError();
        Log.d(TAG, "video: " + (error == null ? "shown" : error));
        answer(() -> {
            if (error == null) {
                result.OnReward();
                result.OnClose();
            } else {
                result.OnError("video: " + error);
            }
        });
    }

    public static void OnKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "OnKeyDown: " + keyCode);
    }

    /** 退出游戏 */
    public static void onBackPressed() {
        Log.d(TAG, "onBackPressed: exit game");
        if (sActivity != null) {
            sActivity.finish();
        }
    }

    public static void OnResume() {
        Log.d(TAG, "OnResume");
    }

    public static void OnStop() {
        Log.d(TAG, "OnStop");
    }

    private static void show(String what, IResult result, boolean closes) {
        String error = showError();
        Log.d(TAG, what + ": " + (error == null ? "shown" : error));
        answer(() -> {
            if (error != null) {
                result.OnError(what + ": " + error);
                return;
            }
            result.OnShow();
            if (closes) {
                result.OnClose();
            }
        });
    }

    private static String unavailable() {
        if (sActivity == null) {
            return "Sun is not initialised";
        }
        return sActivity.isFinishing() ? "the activity is finishing" : null;
    }

    private static String showError() {
        String error = unavailable();
        return error == null && sConfig == null ? "ad config is not loaded" : error;
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
