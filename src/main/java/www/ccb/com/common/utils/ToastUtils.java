package www.ccb.com.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. The methods without a Context use the application context that BaseActivity
 * hands to init() when it is created. Empty texts show nothing.
 */
public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void makeText(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String msg) {
        makeText(context, msg);
    }

    public static void showToast(String msg) {
        makeText(appContext, msg);
    }

    public static void GsonExtremely() {
        showToast("数据解析异常");
    }

    public static void failNetRequest() {
        showToast("网络请求失败，请检查网络");
    }
}
