/*
 * Reads device facts from Android services: the connection type coded on the scale in
 * getConnectionType's Javadoc, and whether the screen size class is large or bigger. Both are
 * stateless static reads of the given Context, so each call reflects the device at that moment.
 */
package com.sytenia.xiaomi.core.other;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 描述:设备信息
 */
public final class DeviceHelper {

    /**
     * 网络连接类型（OpenRTB）：0 未知，1 以太网，2 WIFI，3 未知代蜂窝网络，4 2G，5 3G，6 4G，7 5G
     */
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return 1;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile networks are coded by their radio subtype rather than by type.
                return getMobileGeneration(info.getSubtype());
            default:
                return 0;
        }
    }

    /**
     * Maps a TelephonyManager subtype to 4 (2G), 5 (3G), 6 (4G) or 7 (5G); any subtype not listed,
     * including NETWORK_TYPE_UNKNOWN, falls to 3. E.g. NETWORK_TYPE_HSPAP gives 5 and
     * NETWORK_TYPE_IWLAN is counted with LTE as 6.
     */
    private static int getMobileGeneration(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 4;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 5;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 6;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 7;
            default:
                return 3;
        }
    }

    /** 是否为平板 */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits: SMALL and NORMAL give false, LARGE and XLARGE give
        // true, and an undefined size of 0 gives false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
