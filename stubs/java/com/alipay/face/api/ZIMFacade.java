// Stand-in for the Alipay/Aliyun ZIM face-verification SDK (not served by any registry): only the
// members this app calls. There is no camera or liveness check: verify answers through the
// callback with a pass, unless setVerifyResult chose how the next check ends.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {

    private static final int CODE_PASSED = 1000;

    private static int nextCode = CODE_PASSED;
    private static boolean installed;

    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    /** Hook (not in the SDK): the code the next verify answers with (1000 = pass, 1003 = cancelled, 2006 = another person's face); later ones pass. */
    public static void setVerifyResult(int code) {
        nextCode = code;
    }

    public static void install(Context context) {
        installed = true;
    }

    /** The device description the server needs to create a certify id, as JSON. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("apdidToken", "");
            meta.put("appName", context.getPackageName());
            meta.put("appVersion", "1.0");
            meta.put("bioMetaInfo", "stand-in");
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
            meta.put("zimVer", "1.0.0");
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        return meta.toString();
    }

    /**
     * Answers on the main thread, after the caller's code has returned, the way the SDK does when
     * its camera screen closes.
     */
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        final int code;
        final String reason;
        if (!installed) {
            code = 1001;
            reason = "ZIMFacade.install was not called";
        } else if (certifyId == null || certifyId.isEmpty()) {
            code = 2001;
            reason = "empty certifyId";
        } else {
            code = nextCode;
            nextCode = CODE_PASSED;
            reason = code == CODE_PASSED ? "passed" : "failed";
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.response(new ZIMResponse(code, reason)));
    }
}
