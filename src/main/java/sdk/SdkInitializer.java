package sdk;

import android.content.Context;

/**
 * Called by BaseApplication.initPrivacySDK once the user has accepted the privacy agreement. It
 * starts nothing more: the SDKs start in initPrivacySDK itself, and WeChatShare registers the app
 * with WeChat when it signs in.
 */
public class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
    }
}
