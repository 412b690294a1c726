/*
 * Wraps the WeChat Open SDK for login, for sharing text, images, web pages and files, and for
 * opening mini programs and customer-service chats. Each public call reads the app id from the
 * manifest meta-data WX_APP_ID, builds an IWXAPI for it and sends one request. Every call except
 * launchMiniProgram first checks that the client is installed and shows a toast if it is not. File
 * shares may switch from a raw path to a FileProvider URI granted to the com.tencent.mm package,
 * and image and web-page shares attach a 150 by 150 PNG thumbnail.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import utils.SpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShare{

    /**
     * Created lazily on the first getInstance call; unlike ImageLoader, no locking is used.
     */
    private static WeChatShare instance;
    /**
     * Thumbnail edge in pixels; thumbnails are scaled to this square without keeping the source's
     * aspect ratio.
     */
    private final int thumbSize = 150;
    /**
     * Set only by launchMiniProgram and loginWithWeChat, each replacing the previous value; the
     * other methods build a local IWXAPI on every call.
     */
    private IWXAPI api;

    private WeChatShare() {
    }

    // 根据类型生成事务标识符
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, e.g. "img" followed by the time; a
        // null type gives only the time.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 将Bitmap转换为字节数组
    private byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        // 压缩Bitmap为PNG格式并获取字节数组
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The bitmap is recycled after
        // compression only when the caller asks for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        // 关闭输出流
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    /**
     * Returns "" when the package lookup fails or there is no meta-data, and null when the
     * meta-data lacks WX_APP_ID; the result goes straight to createWXAPI.
     */
    private String getAppId(Context context) {
        String appId = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                appId = info.metaData.getString("WX_APP_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return appId;
    }

    // 检查FileProvider是否支持
    public boolean isFileProviderSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // 检查文件分享是否受支持
    public boolean isFileShareSupported(Context context) {
        // Compares the client's supported API level against a fixed minimum required for file
        // sharing.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, getAppId(context));
        // 获取当前WX应用支持的API版本
        return iwxapi.getWXAppSupportAPI() >= 0x27000D00;
    }

    // 获取文件的共享URI
    public String getShareUri(Context context, File file) {
        // Returns null for a null or missing file. Otherwise it builds a FileProvider URI under
        // the package name plus ".provider", which must match the manifest provider, and grants
        // read access to com.tencent.mm, the app that receives the URI.
        if (file == null || !file.exists()) {
            return null;
        }
        // 创建文件的URI
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // 授予微信应用读取文件权限
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * 查看小程序
     */
    public void launchMiniProgram(Context cxt, String username, String path) {
        // Unlike the sharing methods, no install check runs before this request is sent.
        api = WXAPIFactory.createWXAPI(cxt, getAppId(cxt));

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //微信登录
    public void loginWithWeChat(Context context) {
        String appID = getAppId(context);
        api = WXAPIFactory.createWXAPI(context, appID, true);
        // The app id is registered before the install check; the fixed state string travels with
        // the auth request and is returned with its response.
        api.registerApp(appID);
        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ztb_login_android";
        api.sendReq(req);
    }

    public void openCustomerService(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, getAppId(context));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        // Returns silently, without a toast, when no link is stored under this key or when the
        // client API level is below a fixed minimum.
        String url = SpUtils.getString(context, "sp_wechat_customer_service_link");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (iwxapi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "WECOM_CORP_ID"; // 企业 ID
            req.url = url;// 客服 URL
            iwxapi.sendReq(req);
        }
    }

    public void shareFile(Context cxt, String filePath, String fileName) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(cxt, getAppId(cxt));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        // 创建文件对象并设置文件路径
        WXFileObject fileObj = new WXFileObject();
        // A content URI is used only when the client supports file sharing and the OS is Android N
        // or later; in every other case the raw path is passed. If the file is missing,
        // getShareUri returns null, so filePath becomes null.
        if (isFileShareSupported(cxt)) {
            if (isFileProviderSupported()) {
                // 如果支持FileProvider，则获取文件的共享URI
                String uri = getShareUri(cxt, new File(filePath));
                fileObj.filePath = uri;
            } else {
                fileObj.filePath = filePath;
            }
        } else {
            fileObj.filePath = filePath;
        }
        // 构建消息对象
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = fileName;
        // 发送请求到微信
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike the other shares, the transaction is just the time, and the scene is always a
        // chat session.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//WXSceneSession  WXSceneTimeline  WXSceneFavorite
        iwxapi.sendReq(req);
    }


    public void shareImage(Context cxt, Bitmap bm, int scene) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(cxt, getAppId(cxt));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bm);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 创建缩略图并转换为字节数组
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, thumbSize, thumbSize, true);
        // createScaledBitmap can return bm itself when it is already 150x150, so the recycle flag
        // frees only a new copy and leaves the caller's bitmap usable.
        msg.thumbData = bitmapToBytes(thumbBmp, thumbBmp != bm);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        iwxapi.sendReq(req);
    }

    /**
     * 分享网页链接
     */
    public void shareWebpage(Context cxt, Bitmap bm, int scene,
                             String url, String title, String desc) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(cxt, getAppId(cxt));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        // 创建网页对象
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;
        // 构建消息对象
        WXMediaMessage msg = new WXMediaMessage(webObj);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is optional; a null bm sends the link without thumbData.
        if (bm != null) {
            // 如果传入了Bitmap，则创建缩略图并转换为字节数组
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, thumbSize, thumbSize, true);
            msg.thumbData = bitmapToBytes(thumbBmp, thumbBmp != bm);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        iwxapi.sendReq(req);
    }


    public void shareText(Context cxt, String text, int scene) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(cxt, getAppId(cxt));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("您的设备未安装微信客户端");
            return;
        }
        // 创建文本对象和消息对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // 构建消息对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = scene;
        // 发送请求到微信
        iwxapi.sendReq(req);
    }


}
