package sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts the SDKs that BaseApplication.initPrivacySDK does not start itself, once the user has
 * accepted the privacy agreement: it registers the app with WeChat (the app id is the manifest's
 * WX_APP_ID meta-data), so that WeChat sign-in, sharing, mini programs and customer service can
 * talk to WeChat, and registers again whenever WeChat asks for it (after WeChat restarts).
 */
public class SdkInitializer {

    private static final String TAG = "SdkInitializer";

    private static IWXAPI wxApi;

    private SdkInitializer() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registerWeChat(app);
    }

    private static void registerWeChat(Context context) {
        if (wxApi != null) {
            return;
        }
        final String appId = getWeChatAppId(context);
        if (TextUtils.isEmpty(appId)) {
            Log.w(TAG, "WX_APP_ID meta-data missing, WeChat not registered");
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        wxApi = api;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                api.registerApp(appId);
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    private static String getWeChatAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("WX_APP_ID") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
