/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Sizes are summed by walking each tree recursively and turned into a
 * short string with two decimal places; clearing deletes each tree depth-first.
 */
package com.sytenia.xiaomi.core.other;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * desc   : 获取当前程序的缓存大小以及清除缓存
 */

public final class CacheDataManager {

    /**
     * 获取Caches下面的大小进行相加返回相加的大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // External cache is counted only when storage reports MEDIA_MOUNTED. getExternalCacheDir
        // can still return null, which getFolderSize turns into 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除Caches里面的数据
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除文件
     *
     * @param dir 需要删除的文件
     * @return 删除是否成功
     */
    private static boolean deleteDir(File dir) {
        // Children are removed before the directory itself because File.delete fails on a
        // non-empty directory. Results of child deletions are not checked, and the directory
        // passed in is deleted as well.
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        deleteDir(new File(dir, child));
                    }
                }
            }
            return dir.delete();
        }
        return false;
    }

    /**
     * 获取文件的大小
     *
     * @param file 目标文件
     * @return 目标文件的长度
     */
    private static long getFolderSize(File file) {
        long size = 0;
        // A null file makes listFiles throw inside the try, so the method returns 0 rather than
        // propagating the exception.
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File aFileList : fileList) {
                    // 如果下面还有文件
                    if (aFileList.isDirectory()) {
                        size = size + getFolderSize(aFileList);
                    } else {
                        size = size + aFileList.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化单位
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1. Example: 1536000 bytes
        // gives 1500 K, then 1.46484375 M, which rounds half up to "1.46M". Anything under 1024
        // bytes returns "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString builds the BigDecimal from the decimal value as printed rather than
            // from the binary expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
