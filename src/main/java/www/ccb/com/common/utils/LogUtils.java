package www.ccb.com.common.utils;

import android.util.Log;

/**
 * Logcat output under the tag "ccb" (or the given tag).
 */
public class LogUtils {
    private static final String TAG = "ccb";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void out(String tag, String msg) {
        Log.i(TAG, tag + String.valueOf(msg));
    }
}
