package tools;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts through AndroidUtilCode's ToastUtils. Empty messages are not shown: after some
 * errors (sign-out, update) the message is blanked on purpose.
 */
public class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * The context is not needed: the toast is shown on the application's window.
     */
    public static void show(Context context, String message) {
        show(message);
    }

    public static void showToast(Context context, String message) {
        show(message);
    }
}
