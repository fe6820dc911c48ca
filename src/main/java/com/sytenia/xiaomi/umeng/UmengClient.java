/*
 * Starts Umeng analytics with the app key, channel and message secret read from the manifest's
 * application meta-data. init runs preInit, submitPolicyGrantResult and init in that order; a
 * missing meta-data entry is passed on as "".
 */
package com.sytenia.xiaomi.umeng;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

/**
 * 描述:友盟客户端，参数读取自清单文件 application 的 meta-data
 */
public final class UmengClient {

    /** 初始化友盟 */
    public static void init(Application application, boolean logEnable) {
        UMConfigure.setLogEnabled(logEnable);
        // 只在用户同意协议后调用，所以预初始化后直接提交授权结果
        UMConfigure.preInit(application, getUmAppKey(application), getUmAppChannel(application));
        UMConfigure.submitPolicyGrantResult(application, true);
        // The key and channel are read from the package manager again here, once per getter call.
        UMConfigure.init(application, getUmAppKey(application), getUmAppChannel(application),
                UMConfigure.DEVICE_TYPE_PHONE, getUmAppPushKey(application));
    }

    public static String getUmAppKey(Context context) {
        return getMetaData(context, "UMENG_APPKEY");
    }

    public static String getUmAppPushKey(Context context) {
        return getMetaData(context, "UMENG_MESSAGE_SECRET");
    }

    public static String getUmAppChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /** 读取 meta-data，读取不到时返回 "" */
    private static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data, or without this key, gives "".
            if (metaData == null || metaData.get(key) == null) {
                return "";
            }
            // Numeric meta-data values come back as Integer or Float, so String.valueOf turns,
            // e.g., a key written as 12345 into "12345".
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // The package's own name is looked up, and a failed lookup gives "" as well.
            return "";
        }
    }
}
