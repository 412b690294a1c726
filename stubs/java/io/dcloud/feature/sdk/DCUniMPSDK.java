// Stand-in for the DCloud uni-MP SDK (not served by any registry): only the members this app
// calls. It installs a mini program's .wgt package (a zip) and reads its version, but there is no
// uni-app runtime: openUniMP only marks the program as open and returns its handle.
package io.dcloud.feature.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;

public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private IUniMPOnCloseCallBack closeCallBack;
    private IDCUniMPOnCapsuleCloseButtontCallBack capsuleCallBack;
    private IOnUniMPEventCallBack eventCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** Unzips the .wgt at wgtPath as appId's program; callback code 1 on success, -1 with a message otherwise. */
    public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callback) {
        new Thread(() -> {
            int code = 1;
            Object result = null;
            try {
                unzip(new File(wgtPath), runDir(appId));
            } catch (IOException e) {
                code = -1;
                result = e.getMessage();
            }
            int finalCode = code;
            Object finalResult = result;
            main.post(() -> callback.onCallBack(finalCode, finalResult));
        }, "unimp-release").start();
    }

    public boolean isExistsApp(String appId) {
        return new File(runDir(appId), "manifest.json").isFile();
    }

    /** {"name": versionName, "code": versionCode} from the program's manifest.json, or null. */
    public JSONObject getAppVersionInfo(String appId) {
        try (InputStream in = new FileInputStream(new File(runDir(appId), "manifest.json"))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            JSONObject version = new JSONObject(bytes.toString("UTF-8")).optJSONObject("version");
            return version == null ? null : new JSONObject()
                    .put("name", version.optString("name"))
                    .put("code", version.optString("code"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public IUniMP openUniMP(Context context, String appId) throws Exception {
        if (!isExistsApp(appId)) {
            throw new IllegalStateException("mini program " + appId + " is not installed");
        }
        // On the console, as the server stand-in prints its events: there is no runtime to show it.
        System.out.println("uni-app stand-in opened " + appId + " " + getAppVersionInfo(appId));
        return new IUniMP() {
            @Override
            public String getAppid() {
                return appId;
            }

            @Override
            public boolean closeUniMP() {
                if (closeCallBack != null) {
                    closeCallBack.onClose(appId);
                }
                return true;
            }
        };
    }

    /** Starts an activity of the host app for the running program. */
    public void startActivityForUniMPTask(String appId, Intent intent) {
        app().startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setCapsuleCloseButtonClickCallBack(IDCUniMPOnCapsuleCloseButtontCallBack callBack) {
        capsuleCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    private File runDir(String appId) {
        return new File(app().getFilesDir(), "unimp/" + appId + "/www");
    }

    /** The SDK is never initialised with a context by this app, so it finds the Application itself. */
    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application", e);
        }
    }

    private static void unzip(File zip, File target) throws IOException {
        target.mkdirs();
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
