/*
 * Loads and plays a rewarded video through Sun: loadRewardVideoAd reports a request, asks
 * Sun.GetConfig, and on Done reports the load and at once calls Sun.ShowVideo. Every callback
 * reads the single mListener field and checks it for null, so nothing is reported before a
 * listener is set or after destroy(). Load errors carry CODE_LOAD_FAILED, playback errors
 * CODE_PLAY_FAILED.
 */
package com.sytenia.xiaomi.ad.loader;

import android.app.Activity;

import com.sun.common.interfaces.ICallBack;
import com.sun.common.interfaces.IVideoResult;
import com.sun.sdk.Sun;
import com.sytenia.xiaomi.logger.Logger;

import java.util.Arrays;

/**
 * 描述:激励视频加载器，通过广告 SDK 加载配置后播放视频，并把每一步回调给监听
 */
public class RewardVideoAdLoader {

    private static final String TAG = RewardVideoAdLoader.class.getSimpleName();
    /** 加载失败 */
    public static final int CODE_LOAD_FAILED = 2001;
    /** 播放失败 */
    public static final int CODE_PLAY_FAILED = 2002;

    /** Only the newest listener hears the events, so a second load does not report them twice. */
    private RewardVideoAdListener mListener;

    public void addRewardVideoAdListener(RewardVideoAdListener listener) {
        mListener = listener;
    }

    public void loadRewardVideoAd(Activity activity) {
        Logger.d(TAG, "loadRewardVideoAd: " + activity.getClass().getSimpleName());
        if (mListener != null) {
            mListener.onRewardVideoAdRequest();
        }
        Sun.GetConfig(new ICallBack() {
            @Override
            public void Args(Object... objArray) {
            }

            @Override
            public void Done(Object... objArray) {
                // Without a listener here the video is not played at all.
                if (mListener == null) {
                    return;
                }
                mListener.onRewardVideoAdLoad();
                showRewardVideoAd();
            }

            @Override
            public void Error(Object... objArray) {
                if (mListener != null) {
                    // Error arguments become the message via Arrays.toString, e.g. Error("no
                    // fill") gives "[no fill]".
                    mListener.onRewardVideoAdFailed(CODE_LOAD_FAILED, Arrays.toString(objArray));
                }
            }
        });
    }

    private void showRewardVideoAd() {
        Sun.ShowVideo(new IVideoResult() {
            @Override
            public void OnReward() {
                if (mListener != null) {
                    // All three events fire together only when the SDK grants the reward; the
                    // SDK's show start alone reports nothing, so a listener sees
                    // onRewardVideoAdShow only on a rewarded play.
                    mListener.onRewardVideoAdShow();
                    mListener.onRewardVideoAdPlaySuccess();
                    mListener.onRewardVideoAdReward();
                }
            }

            @Override
            public void OnClose() {
                if (mListener != null) {
                    mListener.onRewardVideoAdClose();
                }
            }

            @Override
            public void OnError(String error) {
                if (mListener != null) {
                    // The SDK's error string is passed through unchanged with code 2002.
                    mListener.onRewardVideoAdPlayError(CODE_PLAY_FAILED, error);
                }
            }
        });
    }

    /** 释放资源，之后不再回调 */
    public void destroy() {
        mListener = null;
    }

    public interface RewardVideoAdListener {

        void onRewardVideoAdRequest();

        void onRewardVideoAdLoad();

        void onRewardVideoAdShow();

        void onRewardVideoAdPlaySuccess();

        void onRewardVideoAdClick();

        void onRewardVideoAdClose();

        void onRewardVideoAdReward();

        void onRewardVideoAdFailed(int code, String msg);

        void onRewardVideoAdPlayError(int code, String msg);
    }
}
