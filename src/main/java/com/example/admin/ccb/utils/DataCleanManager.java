/*
 * Measures and empties the app's internal and external cache directories. Both jobs walk the tree
 * recursively through listFiles. getTotalCacheSize adds the two sizes and formats the total for
 * display.
 */
package com.example.admin.ccb.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache folders).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts a null folder as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        // listFiles gives null for a plain file or an unreadable folder, so those add nothing and
        // stop the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                // Contents are removed first so a folder is empty when its own delete runs. The
                // two cache roots themselves are kept, and failed deletes are ignored.
                file.delete();
            }
        }
    }

    /** "0K" under 1 KB, else KB, MB, GB or TB with two decimals. */
    private static String getFormatSize(long size) {
        double value = size / 1024.0;
        if (value < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // For example, 5,242,880 bytes becomes 5120 KB, then 5.00MB. TB is the top unit, so larger
        // sizes stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
