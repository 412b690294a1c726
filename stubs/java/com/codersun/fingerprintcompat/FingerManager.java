// Stand-in for FingerprintCompat (com.codersun, not served by any registry): only the members
// this app calls. A phone with an enrolled finger: checkSupport answers SUPPORT unless a test says
// otherwise, and the prompt waits for touchSensor (the enrolled finger or another).
package com.codersun.fingerprintcompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class FingerManager {

    public enum SupportResult {
        DEVICE_UNSUPPORTED,
        SUPPORT_WITHOUT_DATA,
        SUPPORT
    }

    private static SupportResult support = SupportResult.SUPPORT;
    private static boolean fingerDataChanged;
    private static FingerManager prompting;

    private final FingerManagerBuilder config;
    private AlertDialog dialog;

    FingerManager(FingerManagerBuilder config) {
        this.config = config;
    }

    public static FingerManagerBuilder build() {
        return new FingerManagerBuilder();
    }

    public static SupportResult checkSupport(Context context) {
        return support;
    }

    /** Takes the enrolled fingerprints as the new reference, so no change is reported until the next one. */
    public static void updateFingerData(Context context) {
        fingerDataChanged = false;
    }

    /** Test hook (not in the library): what the device offers. */
    public static void setSupportResult(SupportResult result) {
        support = result;
    }

    /** Test hook (not in the library): the enrolled fingerprints changed since updateFingerData. */
    public static void setFingerDataChanged(boolean changed) {
        fingerDataChanged = changed;
    }

    /** Hook (not in the library): a finger on the sensor while a prompt is shown. */
    public static void touchSensor(boolean matched) {
        FingerManager manager = prompting;
        if (manager == null) {
            return;
        }
        if (matched) {
            manager.close();
            manager.config.checkCallback.onSucceed();
        } else {
            manager.dialog.setMessage("指纹不匹配，请重试");
        }
    }

    /** Shows the prompt and reports the outcome through the builder's callbacks. */
    public void startListener(Activity activity) {
        SimpleFingerCheckCallback callback = config.checkCallback;
        if (support == SupportResult.DEVICE_UNSUPPORTED) {
            callback.onError("当前设备不支持指纹");
        } else if (support == SupportResult.SUPPORT_WITHOUT_DATA) {
            callback.onError("请先在系统设置中录入指纹");
        } else if (fingerDataChanged && config.changeCallback != null) {
            config.changeCallback.onFingerDataChange();
        } else {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(config.title)
                    .setMessage(config.des)
                    .setCancelable(false)
                    .setNegativeButton(config.negativeText, (d, which) -> {
                        close();
                        callback.onCancel();
                    })
                    .show();
            prompting = this;
        }
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (prompting == this) {
            prompting = null;
        }
    }
}
