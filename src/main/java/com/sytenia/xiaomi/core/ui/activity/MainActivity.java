/*
 * Activity that bridges a Unity game and native services. onEvent takes a JSON request and fills a
 * HeartBeatRequestBean with device, screen, locale and package details. It builds the target URL
 * from the bean's own IP, port and path fields and posts the bean through RequestHelper. It then
 * sends either the raw reply or an SdkResponse error back to Unity through androidCallUnity. The
 * other public methods return single values such as device identifiers, Umeng keys and version
 * data, or show a toast and save a key-value pair.
 */
package com.sytenia.xiaomi.core.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.sytenia.xiaomi.core.http.request.HeartBeatRequestBean;
import com.sytenia.xiaomi.core.http.request.RequestHelper;
import com.sytenia.xiaomi.core.http.response.SdkResponse;
import com.sytenia.xiaomi.core.other.DeviceHelper;
import com.sytenia.xiaomi.core.other.SharedPreferencesHelper;
import com.sytenia.xiaomi.core.tool.Md5Utils;
import com.sytenia.xiaomi.logger.EventCode;
import com.sytenia.xiaomi.logger.Logger;
import com.sytenia.xiaomi.umeng.UmengClient;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MainActivity extends CommonActivity {

    private final static String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Results go back to Unity through androidCallUnity rather than as a return value. Empty input
     * gets an error JSON at once; otherwise the network callback later sends the failure message
     * or the response body.
     */
    public void onEvent(String json) {
        Logger.d(TAG, "onEvent: json: " + json);
        Context context = getApplicationContext();

        Gson gson = new Gson();
        // Empty or null input is answered immediately with an SdkResponse whose msg explains the
        // problem, and no request is sent.
        if (TextUtils.isEmpty(json)) {

            // 数据为空
            SdkResponse sdkResponse = new SdkResponse();
            sdkResponse.setMsg("json cannot be empty");
            String errorJsonString = gson.toJson(sdkResponse);
            androidCallUnity(errorJsonString);
            Logger.d(TAG, "onEvent: json cannot be empty");
        } else {
            Logger.d(TAG, "onEvent: normal json");
            // 数据合法

            // 包管理器对象
            PackageManager packageManager = context.getPackageManager();
            // 当前应用包名
            String currentBundle = context.getPackageName();

            String imei = DeviceIdentifier.getIMEI(context);
            DeviceIdentifier.getAndroidID(context);
            String oaid = DeviceIdentifier.getOAID(context);
            int networkType = DeviceHelper.getConnectionType(context);
            // Device type is 1 for a tablet and 0 otherwise.
            int deviceType = DeviceHelper.isTablet(context) ? 1 : 0;
            // 语言
            Resources resources = context.getResources();
            Locale locale = resources.getConfiguration().locale;
            // 屏幕宽高
            DisplayMetrics metrics = resources.getDisplayMetrics();

            // Fields supplied only in the JSON, such as the game name and ipUrl, portUrl and
            // pathUrl, are kept. The setters below overwrite the device and app fields with values
            // read on this device.
            HeartBeatRequestBean requestBean = gson.fromJson(json, HeartBeatRequestBean.class);
            requestBean.setOs(0);
            requestBean.setDeviceType(deviceType);
            // The OAID is written to both the ifa and oaid fields.
            requestBean.setIfa(oaid);
            requestBean.setOaid(oaid);
            requestBean.setImei(imei);
            // An empty IMEI gives an empty hash, since Md5Utils returns "" for empty input.
            requestBean.setImeimd5(Md5Utils.md5(imei));
            requestBean.setTimestampNum(System.currentTimeMillis());
            String sessionId = EventCode.getSessionId();
            Logger.d(TAG, "onEvent sessionId: " + sessionId);
            requestBean.setRequestId(sessionId);
            requestBean.setBundleId(currentBundle);
            requestBean.setDeviceNetworkType(networkType);
            requestBean.setScreenWidth(metrics.widthPixels);
            requestBean.setScreenHeight(metrics.heightPixels);
            requestBean.setLanguage(locale.getLanguage());
            requestBean.setBrand(Build.BRAND);
            requestBean.setModel(Build.MODEL);
            requestBean.setOsv(Build.VERSION.RELEASE);
            requestBean.setCurrentBundle(currentBundle);
            // The Umeng channel is appended directly to the game name from the JSON. For example,
            // "demo" with channel "xm" becomes "demoxm".
            requestBean.setGameName(requestBean.getGameName() + getUmChannel());

            PackageInfo packageInfo;
            // If the package lookup fails, the version and install-time fields keep whatever the
            // JSON or the bean's defaults gave them.
            try {
                packageInfo = packageManager.getPackageInfo(currentBundle, 0);
                requestBean.setVersionName(packageInfo.versionName);
                requestBean.setVersionCode(packageInfo.versionCode);
                requestBean.setFirstInstallTime(packageInfo.firstInstallTime);
                requestBean.setLastUpdateTime(packageInfo.lastUpdateTime);
                requestBean.setGameVersionCode(packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException error) {
                Logger.d(TAG, "onEvent error: " + error.getMessage());
            }

            // The stored flag is false until the first call saves it as true. So the first request
            // sends isFirstActive 1 and later ones send 0.
            boolean appFirstLaunch = SharedPreferencesHelper.getBoolean(context, "app_first_launch", false);
            requestBean.setIsFirstActive(appFirstLaunch ? 0 : 1);
            if (!appFirstLaunch) {
                SharedPreferencesHelper.saveBoolean(context, "app_first_launch", true);
            }

            String valueIp = requestBean.getIpUrl();
            Integer valuePort = requestBean.getPortUrl();
            String valuePath = requestBean.getPathUrl();
            String url;
            if (TextUtils.isEmpty(valueIp))
                url = "http://api.example/demand/heartbeat/log/source";
            else if (valuePort == null || valuePort == 0) {
                url = "http://" + valueIp + valuePath;
                Logger.d(TAG, "onEvent: 无端口号拼接");
            } else {
                url = "http://" + valueIp + ":" + valuePort + valuePath;
                Logger.d(TAG, "onEvent: 携带端口号拼接");
            }
            Logger.d(TAG, "onEvent url: " + url);
            Logger.d(TAG, "onEvent bean: " + gson.toJson(requestBean));

            RequestHelper.getInstance().executePostRequest(url, requestBean, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The error reply to Unity is posted to the UI thread, whichever thread the
                    // callback runs on.
                    runOnUiThread(() -> {
                        SdkResponse sdkResponse = new SdkResponse();
                        sdkResponse.setMsg(e.getMessage());
                        String errorJsonString = gson.toJson(sdkResponse);
                        androidCallUnity(errorJsonString);
                        Logger.d(TAG, "onFailure: " + e.getMessage());
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        // A missing body is sent to Unity as an empty string. The body is read
                        // here, before switching threads, because string() consumes the stream and
                        // may throw IOException.
                        String responseString = body == null ? "" : body.string();
                        runOnUiThread(() -> {
                            androidCallUnity(responseString);
                            Logger.d(TAG, "onResponse: " + responseString);
                        });
                    } catch (IOException error) {
                        // A read failure is routed through onFailure, so Unity receives the same
                        // error shape as for a network failure.
                        onFailure(call, error);
                    }
                }
            });
        }
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void saveKV(String key, Object[] value) {
        SharedPreferencesHelper.apply(getApplicationContext(), key, value);
    }

    public String getClientId() {
        return DeviceIdentifier.getClientId();
    }

    public String getAndroidID() {
        return DeviceIdentifier.getAndroidID(getApplicationContext());
    }

    public String getOAID() {
        return DeviceIdentifier.getOAID(getApplicationContext());
    }

    public String getIMEI() {
        return DeviceIdentifier.getIMEI(getApplicationContext());
    }

    /**
     * Returns the name of whichever thread calls this method, not necessarily the main thread.
     */
    public String getThreadName() {
        return Thread.currentThread().getName();
    }

    // 客户端向 Unity 回传信息
    public void androidCallUnity(String param) {
        // UnitySendMessage targets a GameObject named "UnityObj" and its method "callMethod".
        // Renaming either on the Unity side stops every reply from this class from arriving.
        Logger.d(TAG, "androidCallUnity param: " + param);
        // 对应 Unity 中的 GameObject 名称、需要调用的回调方法名称
        UnityPlayer.UnitySendMessage("UnityObj", "callMethod", param);
    }

    public String getUmAppKey() {
        return UmengClient.getUmAppKey(getApplicationContext());
    }

    public String getUmPushKey() {
        return UmengClient.getUmAppPushKey(getApplicationContext());
    }

    /**
     * onEvent also uses this to suffix the game name.
     */
    public String getUmChannel() {
        return UmengClient.getUmAppChannel(getApplicationContext());
    }

    // 获取包名
    public String getAppPackageName() {
        String packageName = getPackageName();
        Logger.d(TAG, "getAppPackageName: " + packageName);
        return getPackageName();
    }

    // 获取应用的版本名称
    public String getAppVersionName() {
        // 获取应用的包名
        String packageName = getPackageName();
        // 获取包管理器对象
        PackageManager packageManager = getPackageManager();
        try {
            // On NameNotFoundException the method logs and returns "Unknown" instead of throwing.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            Logger.d(TAG, "getAppVersionName: " + versionName);
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 处理异常
            Logger.d(TAG, "getAppVersionName error: " + e.getMessage());
            return "Unknown";
        }
    }

    // 获取应用的版本号
    public int getAppVersionCode() {
        // 获取应用的包名
        String packageName = getPackageName();
        // 获取包管理器对象
        PackageManager packageManager = getPackageManager();
        try {
            // Reads the int versionCode field. On lookup failure it returns 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            int versionCode = packageInfo.versionCode;
            Logger.d(TAG, "getAppVersionCode: " + versionCode);
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 处理异常
            Logger.d(TAG, "getAppVersionCode error: " + e.getMessage());
            return 0;
        }
    }

}
