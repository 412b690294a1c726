/*
 * Static helpers for the app: a centered watermark on a bitmap, version and process details,
 * hidden system properties read by reflection, touch hit-testing, and a permission prompt. The
 * prompt runs showPermissionTip, then showPermissionDialog, then openAppSettings when the positive
 * button is pressed, which leads to the app's settings page. Two getter and setter pairs keep
 * per-user values in SpUtils. Each key is a fixed prefix plus the current user id, fetched from
 * ZTBServiceProvider on every call.
 */
package app.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.widget.ZTBClearEditText;

import java.lang.reflect.Method;
import java.util.List;

import utils.SpUtils;

public class AppUtils{

    /**
     * Scales the watermark, keeping its aspect ratio, so it fits inside the source, then centers
     * it. Example: a 1200x600 source and a 200x200 watermark give ws 6 and hs 3, so the height
     * becomes 400 and the width 400, drawn at x 400, y 100.
     */
    public static Bitmap addWatermark(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        float sW = (float) w / (float) h;//源图片宽、高比
        Bitmap watermark = ImageUtils.getBitmap(R.mipmap.icon_watermark);
        int w1 = watermark.getWidth();
        int h1 = watermark.getHeight();
        float sW1 = (float) w1 / (float) h1;//水印宽、高比
        float ws = (float) w / (float) w1;//宽比值
        float hs = (float) h / (float) h1;//高比值
        // Width overflow is checked before height overflow. A watermark that fits both ways is
        // resized to two thirds of the source along the axis with the smaller ratio, or to the
        // full size when that ratio is exactly 1. It keeps its own size when ws equals hs.
        if (ws < 1) {
            //水印宽度大于图片宽度
            if (sW > sW1) {
                //源图片宽、高比大于水印宽、高比，等比缩小高度
                h1 = h;
                w1 = (int) (h1 * sW1);
            } else {
                //等比缩减图片宽度
                w1 = w;
                h1 = (int) (w1 / sW1);
            }
        } else if (hs < 1) {
            //水印高度大于图片高度，按图片高度等比缩放
            h1 = h;
            w1 = (int) (h1 * sW1);
        } else {
            if (ws < hs) {
                if (ws > 1) {
                    w1 = w * 2 / 3;
                } else {
                    w1 = w;
                }
                h1 = (int) (w1 / sW1);
            } else if (ws > hs) {
                if (hs > 1) {
                    h1 = h * 2 / 3;
                } else {
                    h1 = h;
                }
                w1 = (int) (h1 * sW1);
            }
        }
        //等比缩放水印
        watermark = ImageUtils.scale(watermark, w1, h1);
        // Integer division rounds the offsets down, e.g. a 1200-wide source and a 401-wide
        // watermark give x 399.
        int x = (w - w1) / 2;
        int y = (h - h1) / 2;
        return ImageUtils.addImageWatermark(src, watermark, x, y, 255);
    }

    private static void showPermissionDialog(Context context, String content) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("权限申请")
                .setMessage(content)
                .setPositiveButton("前往设置", (dialog, which) -> {
                    openAppSettings(context, dialog, which);
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 获取应用版本名
     */
    public static String getVersionName(Context context) {
        // Any failure, including a null versionName reaching contains, yields an empty string;
        // otherwise the "-debug" marker is removed, e.g. "abc-debug" becomes "abc".
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            if (versionName.contains("-debug")) {
                return versionName.replace("-debug", "");
            }
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取应用版本号
     */
    public static String getVersionCode(Context context) {
        // Returns the integer versionCode as text, or an empty string on any failure, so callers
        // that parse it must handle "".
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the value of the hw_sc.build.platform.version system property
     *
     * @return the platform version, or an empty string if it is not set
     */
    public static String getPlatformVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    /**
     * Gets the current process name
     *
     * @param context Application context environment
     * @return At run time, the process name of your own program. Return NULL if the context is null.
     */
    public static String getCurrentProcessName(Context context) {
        // Returns null both for a null context and when no running process has this process's pid.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * android.os.SystemProperties is reached by reflection, and its static get(String) ignores the
     * class passed as the receiver. An empty result and any Throwable both fall back to
     * defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String value = (String) get.invoke(c, key);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return defaultValue;
    }

    public static boolean isFingerprintVerificationEnabled(Context context) {
        // The key is per user, e.g. user id 42 reads "sp_finger_verification_42", matching the
        // prefix that setFingerprintVerificationEnabled writes; the default is false.
        String userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        return SpUtils.getBoolean(context, "sp_finger_verification_" + userId, false);
    }

    public static String getOrgId(Context context) {
        // Gives an empty string when nothing is stored; RxTransformers writes that same empty
        // value through setOrgId when a response has code 1000.
        String userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        return SpUtils.getString(context, "sp_org_id_" + userId, "");
    }

    /**
     * Compares the brand reported by a reflected vendor build class with "Harmony", ignoring case;
     * any failure, such as the class being absent, gives false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Only ZTBClearEditText views are hit-tested, and any other view never counts as outside. The
     * comparisons are strict, so edges count as outside: with left 10 and width 100, x 10 and x
     * 110 are outside and x 50 is inside.
     */
    public static boolean isTouchOutsideView(View view, MotionEvent event) {
        if (view instanceof ZTBClearEditText) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            return !((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom));
        } else {
            return false;
        }
    }

    /**
     * Opens the system details screen for this app through a package: URI built from its own
     * package name.
     */
    private static void openAppSettings(Context context, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void showPermissionTip(Context context, String permission) {
        String content = "";
        // Only the three listed permissions show a dialog, each with its own message. Any other
        // string does nothing, and a null one throws NullPointerException from the String switch.
        switch (permission) {
            case Manifest.permission.CAMERA:
                content = "相机权限未开启，请在设置中开启相机权限";
                showPermissionDialog(context, content);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                content = "未授权无法访问相册，请在设置中开启授权";
                showPermissionDialog(context, content);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                content = "“媒体和文件”权限未开启，请在设置中开启访问权限";
                showPermissionDialog(context, content);
                break;
        }
    }

    /**
     * Must use the same prefix that isFingerprintVerificationEnabled reads; returns SpUtils'
     * result for the write.
     */
    public static boolean setFingerprintVerificationEnabled(Context context, boolean enabled) {
        String userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        return SpUtils.putBoolean(context, "sp_finger_verification_" + userId, enabled);
    }

    /**
     * The user id is read at call time, so after a user switch the value is stored under the new
     * user's key.
     */
    public static boolean setOrgId(Context context, String orgId) {
        String userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        return SpUtils.putString(context, "sp_org_id_" + userId, orgId);
    }
}
