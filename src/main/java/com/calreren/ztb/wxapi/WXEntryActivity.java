package com.calreren.ztb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

/**
 * 微信回调页：WeChat starts <package>.wxapi.WXEntryActivity with its answer. A sign-in answer is
 * posted as the "wxLogin" event (errCode, wxCode, state) for the sign-in and third-party account
 * screens, a share answer as "share_wx" (errCode) for the mini program that shared; every answer
 * closes this page at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getAppId(), false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that is not WeChat's (or fails its checksum) is dropped.
     */
    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * The same WX_APP_ID meta-data that WeChatShare registers.
     */
    private String getAppId() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("WX_APP_ID", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", auth.errCode);
            bundle.putString("wxCode", auth.code);
            bundle.putString("state", auth.state);
            EventBus.getDefault().post(new EventMessage("wxLogin", bundle));
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", resp.errCode);
            EventBus.getDefault().post(new EventMessage("share_wx", bundle));
        }
        finish();
    }
}
