/*
 * Connects a Unity game activity to the Sun ad SDK and to two ad loader classes, and relays ad
 * events to Unity as UnitySendMessage calls on the object "UnityObj". In onCreate the activity
 * registers with EventBus and initializes the SDK, then waits 12 seconds before it fetches the ad
 * config and shows a bottom banner. Each public show method can be called from any thread: it
 * checks isMainThread and, if needed, moves to the UI thread before it calls the SDK. Failures
 * become an SdkResponse that Gson turns into JSON for the message argument, and events without
 * data send an empty string.
 */
package com.sytenia.xiaomi.core.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sytenia.xiaomi.R;
import com.sytenia.xiaomi.ad.loader.InterstitialAdLoader;
import com.sytenia.xiaomi.ad.loader.RewardVideoAdLoader;
import com.sytenia.xiaomi.core.http.response.SdkResponse;
import com.sytenia.xiaomi.core.other.DoubleClickHelper;
import com.sytenia.xiaomi.core.other.SimpleAnimationHelper;
import com.sytenia.xiaomi.core.tool.UIUtils;
import com.sytenia.xiaomi.logger.Logger;
import com.google.gson.Gson;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.sun.common.enums.BANNER_TYPE;
import com.sun.common.enums.CUSTOM_TYPE;
import com.sun.common.enums.TEMPLATE_POS;
import com.sun.common.enums.TEMPLATE_TYPE;
import com.sun.common.infos.TempLateInfo;
import com.sun.common.interfaces.ICallBack;
import com.sun.common.interfaces.IResult;
import com.sun.common.interfaces.IVideoResult;
import com.sun.sdk.Sun;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle overrides pass key, resume, stop and back events to the SDK. onDestroy releases the
 * loaders, the pending handler tasks and the EventBus registration that onCreate set up.
 */
public class CommonActivity extends UnityPlayerActivity {
  private static final String TAG = CommonActivity.class.getSimpleName();
  private static final int REQUEST_CODE_READ_PHONE = 18;
  /**
   * Bound to the main looper, so posted tasks run on the UI thread. onDestroy clears it, so a task
   * still waiting cannot run after the activity is gone.
   */
  protected final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * One loader instance lives for the whole activity. Each call to loadInterstitialAd gives it a
   * listener, and onDestroy destroys it.
   */
  protected final InterstitialAdLoader mInterstitialAdLoader = new InterstitialAdLoader();
  protected final RewardVideoAdLoader mRewardVideoAdLoader = new RewardVideoAdLoader();
  /**
   * Milliseconds: 12000 means the config fetch and the first banner start 12 seconds after
   * onCreate.
   */
  protected final long delayMillis = 12000;

  /**
   * Empty hook for subclasses. onCreate calls it after Sun.InitSun and before initData, so the SDK
   * is already initialized when it runs.
   */
  protected void initView() {}

  protected void initData() {
    // The task goes to the main-looper handler rather than running at once. If the activity is
    // destroyed within the 12 seconds, the task is removed, and neither the config nor the banner
    // is requested.
    handler.postDelayed(() -> {
      // 加载广告配置
      loadAdConfig();
      // 展示横幅广告
      showBannerAd();
    }, delayMillis);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration comes first, so onMessageEvent can receive events from this point on. It must
    // stay paired with the unregister call in onDestroy.
    EventBus.getDefault().register(this);
    // 初始化艾丁互SDK
    Sun.InitSun(this);
    // 初始化界面
    initView();
    // 初始化数据
    initData();
  }

  public void loadAdConfig() {
    Logger.d(TAG, "loadAdConfig");
    // All three callbacks only log and send nothing to Unity, so the result of the config fetch is
    // visible only in the log.
    Sun.GetConfig(new ICallBack() {
      @Override public void Args(Object... objArray) {
        // A null array logs as an empty string. Otherwise Arrays.toString formats the items, for
        // example "[ok, 1]" for two items.
        String msg = (objArray == null) ? "" : Arrays.toString(objArray);
        Logger.d(TAG, "loadAdConfig args: " + msg);
      }

      @Override public void Done(Object... objArray) {
        String msg = (objArray == null) ? "" : Arrays.toString(objArray);
        Logger.d(TAG, "loadAdConfig done: " + msg);
      }

      @Override public void Error(Object... objArray) {
        String msg = (objArray == null) ? "" : Arrays.toString(objArray);
        Logger.d(TAG, "loadAdConfig error: " + msg);
      }
    });
  }

  public void showBannerAd() {
    Logger.d(TAG, "showBannerAd");
    // When the caller is already on the UI thread, the banner call runs at once. Otherwise it is
    // queued through runOnUiThread and runs later.
    if (isMainThread()) {
      showBannerAdOfAiDingHu();
    } else {
      runOnUiThread(this::showBannerAdOfAiDingHu);
    }
  }

  public void showBannerAdOfAiDingHu() {
    Logger.d(TAG, "showBannerAdOfAiDingHu");
    // The banner sits at BottomCenter. Show and close map to the Unity banner show and close
    // events, and an error becomes a failure with code -1.
    Sun.ShowCustomBanner(BANNER_TYPE.BottomCenter, new IResult() {
      @Override public void OnShow() {
        Logger.d(TAG, "showBannerAdOfAiDingHu OnShow");
        androidCallUnityBannerAdShow();
      }

      @Override public void OnClose() {
        Logger.d(TAG, "showBannerAdOfAiDingHu OnClose");
        androidCallUnityBannerAdClose();
      }

      @Override public void OnError(String error) {
        Logger.d(TAG, "showBannerAdOfAiDingHu OnError: " + error);
        // The SDK gives only an error string, so the code is fixed at -1. The Gson JSON of this
        // object becomes the single string argument that Unity receives.
        SdkResponse sdkResponse = new SdkResponse();
        sdkResponse.setCode(-1);
        sdkResponse.setMsg(error);
        String str = new Gson().toJson(sdkResponse);
        androidCallUnityBannerAdFailed(str);
      }
    });
  }

  public void showNativeBottomAd() {
    Logger.d(TAG, "showNativeBottomAd");
    if (isMainThread()) {
      showNativeBottomAdOfAiDingHu();
    } else {
      runOnUiThread(this::showNativeBottomAdOfAiDingHu);
    }
  }

  public void showNativeBottomAdOfAiDingHu() {
    Logger.d(TAG, "showNativeBottomAdOfAiDingHu");
    // The template is placed with two PosInfo values, Center and Bottom, both with offset 0, and
    // is as wide as the screen according to UIUtils.
    TempLateInfo.PosInfo margin = new TempLateInfo.PosInfo(TEMPLATE_POS.Center, 0);
    TempLateInfo.PosInfo fixed = new TempLateInfo.PosInfo(TEMPLATE_POS.Bottom, 0);
    int width = UIUtils.getScreenWidth(getApplicationContext());
    Sun.ShowTempLate(new TempLateInfo(TEMPLATE_TYPE.L_IMG_R_TXT_TITLE_A, margin, fixed, width),
        new IResult() {
          @Override public void OnShow() {
            Logger.d(TAG, "showNativeBottomAdOfAiDingHu OnShow");
            // The native template reports through the same banner events as the real banner, so
            // Unity cannot tell which of the two is showing.
            androidCallUnityBannerAdShow();
          }

          @Override public void OnClose() {
            Logger.d(TAG, "showNativeBottomAdOfAiDingHu OnClose");
            androidCallUnityBannerAdClose();
          }

          @Override public void OnError(String error) {
            Logger.d(TAG, "showNativeBottomAdOfAiDingHu OnError: " + error);
            SdkResponse sdkResponse = new SdkResponse();
            sdkResponse.setCode(-1);
            sdkResponse.setMsg(error);
            String str = new Gson().toJson(sdkResponse);
            androidCallUnityBannerAdFailed(str);
            // After reporting the failure, it falls back to the standard banner. Unity can then
            // receive onBannerAdFailed followed by onBannerAdShow.
            showBannerAd();
          }
        });
  }

  /**
   * Unlike the other show methods, this one does not switch threads and sends nothing to Unity:
   * its callbacks only log.
   */
  public void showNativeCenterAdOfAiDingHu() {
    Logger.d(TAG, "showNativeCenterAdOfAiDingHu");
    TempLateInfo.PosInfo margin = new TempLateInfo.PosInfo(TEMPLATE_POS.Center, 0);
    TempLateInfo.PosInfo fixed = new TempLateInfo.PosInfo(TEMPLATE_POS.Center, 0);
    int width = UIUtils.getScreenWidth(getApplicationContext());
    // Uses the large template type with both positions set to Center, at full screen width.
    Sun.ShowTempLate(new TempLateInfo(TEMPLATE_TYPE.T_IMG_B_TXT_BIG, margin, fixed, width),
        new IResult() {
          @Override public void OnShow() {
            Logger.d(TAG, "showNativeCenterAdOfAiDingHu OnShow");
          }

          @Override public void OnClose() {
            Logger.d(TAG, "showNativeCenterAdOfAiDingHu OnClose");
          }

          @Override public void OnError(String error) {
            Logger.d(TAG, "showNativeCenterAdOfAiDingHu OnError: " + error);
          }
        });
  }

  public void loadInterstitialAd() {
    // The whole body runs on the UI thread, so the listener is in place and the load starts from
    // the UI thread, whichever thread calls this.
    runOnUiThread(() -> {
      // A new listener is passed to the loader on every call, before the load starts, so the first
      // request callback already reaches Unity.
      mInterstitialAdLoader.addInterstitialAdListener(
          new InterstitialAdLoader.InterstitialAdListener() {
            @Override public void onInterstitialAdRequest() {
              androidCallUnityInterstitialAdRequest();
            }

            @Override public void onInterstitialAdReady() {
              androidCallUnityInterstitialAdReady();
            }

            @Override public void onInterstitialAdShow() {
              androidCallUnityInterstitialAdShow();
            }

            @Override public void onInterstitialAdShowSuccess() {
              androidCallUnityInterstitialAdShowSuccess();
            }

            // Show failures and load failures go to two different Unity methods. Both carry the
            // loader's own code and message rather than -1.
            @Override public void onInterstitialAdShowFailed(int code, String msg) {
              SdkResponse sdkResponse = new SdkResponse();
              sdkResponse.setCode(code);
              sdkResponse.setMsg(msg);
              String str = new Gson().toJson(sdkResponse);
              androidCallUnityInterstitialAdShowFailed(str);
            }

            @Override public void onInterstitialAdClick() {
              androidCallUnityInterstitialAdClick();
            }

            @Override public void onInterstitialAdClose() {
              androidCallUnityInterstitialAdClose();
            }

            @Override public void onInterstitialAdFailed(int code, String msg) {
              SdkResponse sdkResponse = new SdkResponse();
              sdkResponse.setCode(code);
              sdkResponse.setMsg(msg);
              String str = new Gson().toJson(sdkResponse);
              androidCallUnityInterstitialAdFailed(str);
            }
          });
      // The activity itself is passed as the context, after the listener is set.
      mInterstitialAdLoader.loadInterstitialAd(this);
    });
  }

  public void showInterstitialAd() {
    Logger.d(TAG, "showInterstitialAd");
    if (isMainThread()) {
      // FIRST is the type for the standard interstitial. showInterstitialAdOfSecondLevel passes
      // SECOND through the same thread check.
      showInterstitialAdOfAiDingHu(CUSTOM_TYPE.FIRST);
    } else {
      runOnUiThread(() -> showInterstitialAdOfAiDingHu(CUSTOM_TYPE.FIRST));
    }
  }

  public void showInterstitialAdOfSecondLevel() {
    Logger.d(TAG, "showInterstitialAdOfSecondLevel");
    if (isMainThread()) {
      showInterstitialAdOfAiDingHu(CUSTOM_TYPE.SECOND);
    } else {
      runOnUiThread(() -> showInterstitialAdOfAiDingHu(CUSTOM_TYPE.SECOND));
    }
  }

  public void showInterstitialAdOfAiDingHu(CUSTOM_TYPE type) {
    Logger.d(TAG, "showInterstitialAdOfAiDingHu, type: " + type.name());
    // The type is captured in each callback, so the log lines show which placement fired. Show,
    // close and error reuse the same Unity interstitial events as the loader listener.
    Sun.ShowCustom(type, new IResult() {
      @Override public void OnShow() {
        Logger.d(TAG, "showInterstitialAdOfAiDingHu OnShow, type: " + type.name());
        androidCallUnityInterstitialAdShow();
      }

      @Override public void OnClose() {
        Logger.d(TAG, "showInterstitialAdOfAiDingHu OnClose, type: " + type.name());
        androidCallUnityInterstitialAdClose();
      }

      @Override public void OnError(String error) {
        Logger.d(TAG,
            "showInterstitialAdOfAiDingHu OnError, error: " + error + ", type: " + type.name());
        SdkResponse sdkResponse = new SdkResponse();
        sdkResponse.setCode(-1);
        sdkResponse.setMsg(error);
        String str = new Gson().toJson(sdkResponse);
        // SDK errors go to onInterstitialAdFailed with code -1, not to the show-failed event.
        androidCallUnityInterstitialAdFailed(str);
      }
    });
  }

  public void loadRewardVideoAd() {
    // Same pattern as loadInterstitialAd: the listener is set on the UI thread before the load
    // begins.
    runOnUiThread(() -> {
      mRewardVideoAdLoader.addRewardVideoAdListener(
          new RewardVideoAdLoader.RewardVideoAdListener() {
            @Override public void onRewardVideoAdRequest() {
              androidCallUnityRewardVideoAdRequest();
            }

            @Override public void onRewardVideoAdLoad() {
              androidCallUnityRewardVideoAdLoad();
            }

            @Override public void onRewardVideoAdShow() {
              androidCallUnityRewardVideoAdShow();
            }

            @Override public void onRewardVideoAdPlaySuccess() {
              androidCallUnityRewardVideoAdPlaySuccess();
            }

            @Override public void onRewardVideoAdClick() {
              androidCallUnityRewardVideoAdClick();
            }

            @Override public void onRewardVideoAdClose() {
              androidCallUnityRewardVideoAdClose();
            }

            @Override public void onRewardVideoAdReward() {
              androidCallUnityRewardVideoAdReward();
            }

            @Override public void onRewardVideoAdFailed(int code, String msg) {
              SdkResponse sdkResponse = new SdkResponse();
              sdkResponse.setCode(code);
              sdkResponse.setMsg(msg);
              String str = new Gson().toJson(sdkResponse);
              androidCallUnityRewardVideoAdFailed(str);
            }

            // A playback error is kept apart from a load failure and goes to its own Unity method.
            @Override public void onRewardVideoAdPlayError(int code, String msg) {
              SdkResponse sdkResponse = new SdkResponse();
              sdkResponse.setCode(code);
              sdkResponse.setMsg(msg);
              String str = new Gson().toJson(sdkResponse);
              androidCallUnityRewardVideoAdPlayError(str);
            }
          });
      mRewardVideoAdLoader.loadRewardVideoAd(this);
    });
  }

  public void showRewardVideoAd() {
    Logger.d(TAG, "showRewardVideoAd");
    if (isMainThread()) {
      showRewardVideoAdOfAiDingHu();
    } else {
      runOnUiThread(this::showRewardVideoAdOfAiDingHu);
    }
  }

  /**
   * The SDK video path reports only reward, close and error, so Unity receives no show or
   * play-success event for it.
   */
  public void showRewardVideoAdOfAiDingHu() {
    Logger.d(TAG, "showRewardVideoAdOfAiDingHu");
    Sun.ShowVideo(new IVideoResult() {
      @Override public void OnReward() {
        Logger.d(TAG, "showRewardVideoAdOfAiDingHu OnReward");
        // The same reward event is also sent by the loader listener, so Unity sees
        // onRewardVideoAdReward from both sources.
        androidCallUnityRewardVideoAdReward();
      }

      @Override public void OnClose() {
        Logger.d(TAG, "showRewardVideoAdOfAiDingHu OnClose");
        androidCallUnityRewardVideoAdClose();
      }

      @Override public void OnError(String error) {
        Logger.d(TAG, "showRewardVideoAdOfAiDingHu OnError: " + error);
        SdkResponse sdkResponse = new SdkResponse();
        sdkResponse.setCode(-1);
        sdkResponse.setMsg(error);
        String str = new Gson().toJson(sdkResponse);
        // An SDK video error is sent as a load failure with code -1, not through
        // onRewardVideoAdPlayError.
        androidCallUnityRewardVideoAdFailed(str);
      }
    });
  }

  // Banner
  private void androidCallUnityBannerAdRequest() {
    // Each helper below logs, then calls UnitySendMessage with the object name "UnityObj", a
    // method name and a string payload. The names must match the methods on the Unity side.
    Logger.d(TAG, "androidCallUnityBannerAdRequest");
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdRequest", "");
  }

  private void androidCallUnityBannerAdReady() {
    Logger.d(TAG, "androidCallUnityBannerAdReady");
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdReady", "");
  }

  /**
   * Called by both the banner and the bottom native template when they appear.
   */
  private void androidCallUnityBannerAdShow() {
    Logger.d(TAG, "androidCallUnityBannerAdShow");
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdShow", "");
  }

  private void androidCallUnityBannerAdShowSuccess(String str) {
    Logger.d(TAG, "androidCallUnityBannerAdShowSuccess: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdShowSuccess", str);
  }

  private void androidCallUnityBannerAdShowFailed(String str) {
    Logger.d(TAG, "androidCallUnityBannerAdShowFailed: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdShowFailed", str);
  }

  private void androidCallUnityBannerAdClick() {
    Logger.d(TAG, "androidCallUnityBannerAdClick");
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdClick", "");
  }

  private void androidCallUnityBannerAdClose() {
    Logger.d(TAG, "androidCallUnityBannerAdClose");
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdClose", "");
  }

  /**
   * Its payload is the SdkResponse JSON built in the banner and template error callbacks.
   */
  private void androidCallUnityBannerAdFailed(String str) {
    Logger.d(TAG, "androidCallUnityBannerAdFailed: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onBannerAdFailed", str);
  }

  // Interstitial
  public void androidCallUnityInterstitialAdRequest() {
    // Interstitial helpers are public, so subclasses or other code holding the activity can send
    // these events too.
    Logger.d(TAG, "androidCallUnityInterstitialAdRequest");
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdRequest", "");
  }

  public void androidCallUnityInterstitialAdReady() {
    Logger.d(TAG, "androidCallUnityInterstitialAdReady");
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdReady", "");
  }

  public void androidCallUnityInterstitialAdShow() {
    Logger.d(TAG, "androidCallUnityInterstitialAdShow");
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdShow", "");
  }

  public void androidCallUnityInterstitialAdShowSuccess() {
    Logger.d(TAG, "androidCallUnityInterstitialAdShowSuccess");
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdShowSuccess", "");
  }

  public void androidCallUnityInterstitialAdShowFailed(String str) {
    Logger.d(TAG, "androidCallUnityInterstitialAdShowFailed: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdShowFailed", str);
  }

  public void androidCallUnityInterstitialAdClick() {
    Logger.d(TAG, "androidCallUnityInterstitialAdClick");
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdClick", "");
  }

  public void androidCallUnityInterstitialAdClose() {
    Logger.d(TAG, "androidCallUnityInterstitialAdClose");
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdClose", "");
  }

  /**
   * Receives both loader load failures with their own code and SDK show errors with code -1.
   */
  public void androidCallUnityInterstitialAdFailed(String str) {
    Logger.d(TAG, "androidCallUnityInterstitialAdFailed: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onInterstitialAdFailed", str);
  }

  // Reward Video
  final void androidCallUnityRewardVideoAdRequest() {
    // The reward video helpers are final, so subclasses cannot change which Unity method each
    // event reaches.
    Logger.d(TAG, "androidCallUnityRewardVideoAdRequest");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdRequest", "");
  }

  final void androidCallUnityRewardVideoAdLoad() {
    Logger.d(TAG, "androidCallUnityRewardVideoAdLoad");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdLoad", "");
  }

  final void androidCallUnityRewardVideoAdShow() {
    Logger.d(TAG, "androidCallUnityRewardVideoAdShow");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdShow", "");
  }

  final void androidCallUnityRewardVideoAdPlaySuccess() {
    Logger.d(TAG, "androidCallUnityRewardVideoAdPlaySuccess");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdPlaySuccess", "");
  }

  final void androidCallUnityRewardVideoAdClick() {
    Logger.d(TAG, "androidCallUnityRewardVideoAdClick");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdClick", "");
  }

  final void androidCallUnityRewardVideoAdClose() {
    Logger.d(TAG, "androidCallUnityRewardVideoAdClose");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdClose", "");
  }

  /**
   * Reached both from the loader listener and from the SDK video OnReward callback.
   */
  final void androidCallUnityRewardVideoAdReward() {
    Logger.d(TAG, "androidCallUnityRewardVideoAdReward");
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdReward", "");
  }

  final void androidCallUnityRewardVideoAdFailed(String str) {
    Logger.d(TAG, "androidCallUnityRewardVideoAdFailed: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdFailed", str);
  }

  final void androidCallUnityRewardVideoAdPlayError(String str) {
    Logger.d(TAG, "androidCallUnityRewardVideoAdPlayError: " + str);
    UnityPlayer.UnitySendMessage("UnityObj", "onRewardVideoAdPlayError", str);
  }

  public void showSplashImage() {
    Logger.d(TAG, "showSplashImage");
    // The splash view is inflated without a parent, gets its background here, and is added over
    // the existing content at full screen size.
    View view = View.inflate(this, R.layout.activity_splash, null);
    view.setBackgroundResource(R.drawable.bg_splash_launch);
    addContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT));
    // 播放4秒的消失动画
    SimpleAnimationHelper.disappearAnimation(view, 4000);
  }

  public void showGameCenter() {
    // Builds a draggable EasyFloat window shown only inside this activity and placed at the start
    // edge, centered vertically. It does not fill the parent in either direction.
    EasyFloat.with(this)
        .setLayout(R.layout.layout_game_center, view -> {
          ImageView gameCenterImageView = view.findViewById(R.id.iv_game_center);
          // The game-center image gets a click listener that does nothing when tapped.
          gameCenterImageView.setOnClickListener(view1 -> {});
        })
        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
        .setSidePattern(SidePattern.RESULT_SIDE)
        .setTag("floatViewTag")
        .setDragEnable(true)
        .hasEditText(false)
        .setGravity(Gravity.START | Gravity.CENTER_VERTICAL)
        .setMatchParent(false, false)
        .registerCallbacks(new OnFloatCallbacks() {
          // The float callbacks only log, and creation success or failure is visible only through
          // createdResult.
          @Override public void createdResult(boolean isCreated, String msg, View view) {
            Logger.i(TAG, "createdResult: isCreated is " + isCreated + ", msg is " + msg);
          }

          @Override public void show(View view) {
            Logger.i(TAG, "show");
          }

          @Override public void hide(View view) {
            Logger.i(TAG, "hide");
          }

          @Override public void dismiss() {
            Logger.i(TAG, "dismiss");
          }

          @Override public void touchEvent(View view, MotionEvent event) {
            Logger.i(TAG, "touchEvent: eventX is " + event.getX() + ", eventY is " + event.getY());
          }

          @Override public void drag(View view, MotionEvent event) {
            Logger.i(TAG, "drag: eventX is " + event.getX() + ", eventY is " + event.getY());
          }

          @Override public void dragEnd(View view) {
            Logger.i(TAG, "dragEnd");
          }
        })
        .show();
  }

  private boolean needRequestPermission() {
    // True only on API levels 23 to 28 (M through P) when READ_PHONE_STATE is not yet granted.
    // Outside that range it returns false, whatever the permission state.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED;
  }

  private void requestPermission() {
    // requestPermissions exists only from API 23, so the lower bound also guards the call. The
    // result comes back with request code 18.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE },
          REQUEST_CODE_READ_PHONE);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The SDK sees every key press first. The return value still comes from super, so default key
    // handling does not change.
    Sun.OnKeyDown(keyCode, event);
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onBackPressed() {
    // super.onBackPressed is never called, so back never closes the activity here.
    // Sun.onBackPressed runs only when DoubleClickHelper reports a double click, and a single
    // press only logs.
    runOnUiThread(() -> {
      Logger.d(TAG, "onBackPressed");
      boolean onDoubleClick = DoubleClickHelper.isOnDoubleClick();
      if (onDoubleClick) {
        Logger.d(TAG, "onBackPressed: double click");
        Sun.onBackPressed();
      } else {
        Logger.d(TAG, "onBackPressed: not double click");
      }
    });
  }

  @Override public void onResume() {
    // The SDK is notified before the framework's resume and stop handling, in both overrides.
    Sun.OnResume();
    super.onResume();
  }

  @Override public void onStop() {
    Sun.OnStop();
    super.onStop();
  }

  @Override protected void onDestroy() {
    // The loaders and the handler are released after super. removeCallbacksAndMessages(null) drops
    // every pending task, including the delayed ad setup.
    super.onDestroy();
    // 释放资源
    mInterstitialAdLoader.destroy();
    mRewardVideoAdLoader.destroy();
    handler.removeCallbacksAndMessages(null);
    // Pairs with the register call in onCreate, so the destroyed activity no longer receives
    // events.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Any SdkResponse posted to EventBus triggers an interstitial on the main thread. The event's
   * code and message are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(SdkResponse event) {
    Logger.d(TAG, "onMessageEvent: showInterstitialAd");
    showInterstitialAd();
  }

  public boolean isMainThread() {
    // Compares the main looper's thread with the current thread by identity, which decides whether
    // show calls run at once or are queued.
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}
