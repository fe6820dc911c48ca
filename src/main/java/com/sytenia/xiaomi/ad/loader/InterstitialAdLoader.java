/*
 * Loads and shows an interstitial through Sun in one chain: loadInterstitialAd reports a request,
 * asks Sun.GetConfig, and on Done reports ready and at once calls Sun.ShowCustom with
 * CUSTOM_TYPE.FIRST. The one mListener field is the state every callback reads, and each checks it
 * for null, so before a listener is set or after destroy() SDK callbacks are dropped. Load errors
 * carry CODE_LOAD_FAILED and show errors CODE_SHOW_FAILED.
 */
package com.sytenia.xiaomi.ad.loader;

import android.app.Activity;

import com.sun.common.enums.CUSTOM_TYPE;
import com.sun.common.interfaces.ICallBack;
import com.sun.common.interfaces.IResult;
import com.sun.sdk.Sun;
import com.sytenia.xiaomi.logger.Logger;

import java.util.Arrays;

/**
 * 描述:插屏广告加载器，通过广告 SDK 加载配置后展示插屏，并把每一步回调给监听
 */
public class InterstitialAdLoader {

    private static final String TAG = InterstitialAdLoader.class.getSimpleName();
    /** 加载失败 */
    public static final int CODE_LOAD_FAILED = 1001;
    /** 展示失败 */
    public static final int CODE_SHOW_FAILED = 1002;

    /** Only the newest listener hears the events, so a second load does not report them twice. */
    private InterstitialAdListener mListener;

    public void addInterstitialAdListener(InterstitialAdListener listener) {
        // Replaces any earlier listener; passing null silences later callbacks just as destroy()
        // does.
        mListener = listener;
    }

    public void loadInterstitialAd(Activity activity) {
        Logger.d(TAG, "loadInterstitialAd: " + activity.getClass().getSimpleName());
        if (mListener != null) {
            mListener.onInterstitialAdRequest();
        }
        Sun.GetConfig(new ICallBack() {
            @Override
            public void Args(Object... objArray) {
            }

            @Override
            public void Done(Object... objArray) {
                // With no listener at this point the ad is not shown either, not only left
                // unreported.
                if (mListener == null) {
                    return;
                }
                mListener.onInterstitialAdReady();
                showInterstitialAd();
            }

            @Override
            public void Error(Object... objArray) {
                if (mListener != null) {
                    // The SDK's error arguments are joined into the message, e.g. Error("timeout",
                    // 3) gives "[timeout, 3]".
                    mListener.onInterstitialAdFailed(CODE_LOAD_FAILED, Arrays.toString(objArray));
                }
            }
        });
    }

    private void showInterstitialAd() {
        Sun.ShowCustom(CUSTOM_TYPE.FIRST, new IResult() {
            @Override
            public void OnShow() {
                if (mListener != null) {
                    // One OnShow from the SDK becomes two events back to back, show and then show
                    // success.
                    mListener.onInterstitialAdShow();
                    mListener.onInterstitialAdShowSuccess();
                }
            }

            @Override
            public void OnClose() {
                if (mListener != null) {
                    mListener.onInterstitialAdClose();
                }
            }

            @Override
            public void OnError(String error) {
                // The SDK's error string is passed through unchanged with code 1002.
                if (mListener != null) {
                    mListener.onInterstitialAdShowFailed(CODE_SHOW_FAILED, error);
                }
            }
        });
    }

    /** 释放资源，之后不再回调 */
    public void destroy() {
        mListener = null;
    }

    public interface InterstitialAdListener {

        void onInterstitialAdRequest();

        void onInterstitialAdReady();

        void onInterstitialAdShow();

        void onInterstitialAdShowSuccess();

        void onInterstitialAdShowFailed(int code, String msg);

        void onInterstitialAdClick();

        void onInterstitialAdClose();

        void onInterstitialAdFailed(int code, String msg);
    }
}
