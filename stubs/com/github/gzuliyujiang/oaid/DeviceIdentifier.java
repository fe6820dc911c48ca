/**
 * Replacement (stubs/) for the DeviceIdentifier library, which no registry here serves: reads the
 * Android ID and IMEI from the framework. The OAID comes from a phone maker's device service,
 * which is a part of the device that is not rebuilt here; this replacement has none, so getOAID
 * always answers "". getClientId falls back to a random UUID kept in SharedPreferences
 * (or, before register, kept for the run).
 */
package com.github.gzuliyujiang.oaid;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public final class DeviceIdentifier {

    private static Application sApplication;
    private static String sRunId;

    /**
     * 保存 Application，供 getClientId 使用
     */
    public static void register(Application application) {
        sApplication = application;
    }

    /**
     * 没有时返回 ""
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 需要 READ_PHONE_STATE 权限；没有权限或系统拒绝时返回 ""
     */
    public static String getIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // Android 10 and later throw SecurityException for ordinary apps even with the permission.
            return "";
        }
    }

    /**
     * 没有厂商的 OAID 服务，总是返回 ""
     */
    public static String getOAID(Context context) {
        return "";
    }

    /**
     * 依次取 IMEI、OAID、Android ID 中第一个非空的；都为空时用一个生成一次并保存的 UUID
     */
    public static String getClientId() {
        if (sApplication == null) {
            // 未注册（未同意协议）：不读设备信息，给本次运行一个 ID
            if (sRunId == null) {
                sRunId = UUID.randomUUID().toString();
            }
            return sRunId;
        }
        String id = getIMEI(sApplication);
        if (id.isEmpty()) {
            id = getOAID(sApplication);
        }
        if (id.isEmpty()) {
            id = getAndroidID(sApplication);
        }
        if (!id.isEmpty()) {
            return id;
        }
        SharedPreferences preferences = sApplication.getSharedPreferences("oaid_client_id", Context.MODE_PRIVATE);
        String uuid = preferences.getString("client_id", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("client_id", uuid).apply();
        }
        return uuid;
    }
}
