/*
 * Implements the public service registered under the ARouter path /public/service. Each fetch
 * method builds a PublicApi proxy from ZTBHttpClient and composes the scheduler and data
 * transformers before returning the Flowable. handleJump maps a push type to a destination.
 * Several types trigger chained requests: join status, then organization info, then apply status,
 * or purchase info and then organization info. Each step's result picks the next route. Every
 * chained subscriber leaves onComplete and onError empty, so a failed request simply ends with no
 * navigation and no message.
 */
package com.calreren.ztb.common.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.util.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.bean.MsgPurchaseInfoBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.ZTBHttpClient;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import com.google.gson.Gson;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import app.common.ResultCodes;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import io.reactivex.rxjava3.core.Flowable;

import api.PublicApi;

import router.RouteNavigator;

/**
 * 公共服务实现类
 */
@Route(name = "公共服务", path = "/public/service")
public class IPublicServiceImpl implements IPublicService {

    /**
     * No setup is needed, because every method looks up its collaborators from ZTBHttpClient or
     * ZTBServiceProvider at call time.
     */
    @Override
    public void init(Context context) {

    }

    //发送短信
    @Override
    public Flowable<SmsBean> sendSms(String usage, String phone, String captcha) {
        // The scheduler transformer is applied first and the data transformer second. The other
        // fetch methods in this class repeat the same chain.
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.sendSms(usage, phone, captcha)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<LegalSealStatus> getLegalSealStatus(String operatorId) {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getLegalSealStatus(operatorId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<SmsBean> getSmsInfo() {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getSmsInfo()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<UserInfo> getUserInfo() {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getUserInfo()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<AdvertisingBean>> getAdvertisingList(String code) {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getAdvertisingList(code)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<CommonBean> getCommonData(String key) {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getCommonData(key)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<ConfigBean> getConfig() {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getConfig()
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public void navigateTo(Context context, String pushType, String orgId, String pushLink, String serviceInfo) {
        // msgId is always null here, so a type-600 push routed through navigateTo calls
        // handleMsgPurchase with a null id.
        handleJump(context, pushType, orgId, pushLink, serviceInfo, null);
    }

    @Override
    public Flowable<List<DictionaryBean>> getDictionaryList(String dictType) {
        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.getDictionaryList(dictType)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());
    }

    @Override
    public Flowable<List<UploadFileResultBean>> uploadFiles(UploadBatchBody... body) {
        // Bodies with a null or empty filePath are skipped. If every body is skipped, the request
        // is still sent, with an empty part list.
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        for (UploadBatchBody uploadBatchBody : body) {
            if (!TextUtils.isEmpty(uploadBatchBody.filePath)) {
                File file;
                if (uploadBatchBody.filePath.startsWith("content://")) {
                    file = UriUtils.uri2File(Uri.parse(uploadBatchBody.filePath));
                } else {
                    file = new File(uploadBatchBody.filePath);
                }
                // One missing or unresolvable file ends the batch with an error Flowable. Bodies
                // already processed keep their modified fields.
                if (file == null || !file.exists()) {
                    return Flowable.error(new Throwable("文件异常，请重新上传"));
                }
                // The caller's body objects are changed in place. fileName takes the file's name
                // and filePath is cleared before serialization, so the JSON carries the name but
                // not the local path.
                uploadBatchBody.fileName = file.getName();
                uploadBatchBody.filePath = null;
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the form field name file, and the part's filename slot holds the
                // body's Gson JSON rather than a plain file name.
                list.add(MultipartBody.Part.createFormData("file", new Gson().toJson(uploadBatchBody), requestBody));
            }
        }

        PublicApi apiService = ZTBHttpClient.getInstance().getApiService(PublicApi.class);
        return apiService.uploadFiles(list)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer());

    }

    @Override
    public void handleJump(Context context, String pushType, String orgId, String pushLink, String serviceInfo, String msgId) {
        // A null pushType makes the String switch throw NullPointerException, and any unmatched
        // type falls to default and does nothing.
        switch (pushType) {
            case "100":
                // For type 100, a certification status of 01 only shows a toast; any other status,
                // null included, starts certification.
                if ("01".equals(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getCertificationStatus())) {
                    ToastUtils.showLong("您已完成实名认证");
                } else {
                    ZTBServiceProvider.getInstance().getUserService().startCertification();
                }
                break;
            case "101":
                // Types 101 and 102 open the main screen and then post a plain, non-sticky
                // EventBus message naming the tab. The message reaches only subscribers registered
                // at that moment.
                RouteNavigator.getInstance().build("/main/MainActivity").navigation();
                EventBus.getDefault().post(new EventMessage("main_select_my", null));
                break;
            case "102":
                RouteNavigator.getInstance().build("/main/MainActivity").navigation();
                EventBus.getDefault().post(new EventMessage("main_select_message", null));
                break;
            case "201":
                // Type 201 opens the organization list flagged as coming from a message, slides it
                // in from the bottom and navigates with the given context.
                RouteNavigator.getInstance().build("/org/OrgListActivity")
                        .withBoolean("fromMessage", true)
                        .withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out).navigation(context);
                break;
            case "202":
            case "204":
            case "300":
            case "301":
            case "302":
                // These five types all begin with the join check, and the exact type picks the
                // final page further down the chain.
                checkJoinAndNavigate(context, pushType, orgId);
                break;
            case "600":
                handleMsgPurchase(msgId);
                break;
            case "888":
                try {
                    // For type 888, malformed serviceInfo JSON is caught and printed, and nothing
                    // launches. A null serviceInfo makes Gson return null, and that null is handed
                    // to startAppMiniProgram.
                    ApplicationCenterBean.Records item = new Gson().fromJson(serviceInfo, ApplicationCenterBean.Records.class);
                    ZTBServiceProvider.getInstance().getMiniProgramService().startAppMiniProgram(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // For type 999, pushLink is passed unchanged as the url extra of the shared web view.
            case "999":
                //WEB页面
                RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                        .withString("url", pushLink)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * First step of the 202/204/300/301/302 chain: it checks whether the user still belongs to the
     * organization before any page opens.
     */
    private void checkJoinAndNavigate(Context context, String pushType, String orgId) {
        ZTBServiceProvider.getInstance().getOrgService()
                .getJoinedOrgInfo(orgId)
                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        // Any isJoin other than 01, null included, shows a dialog on the passed
                        // context saying the user has left, and the chain stops there.
                        if (!"01".equals(orgInfoBean.getIsJoin())) {
                            new ZTBAlertDialog.AlertBuilder(context)
                                    .setTitle("您已退出该企业")
                                    .setMessage("退出企业后无法查看原企业消息")
                                    .setPositiveButton("确定", null)
                                    .show();
                        } else {
                            navigateByOrgStatus(orgId, pushType);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Second step: it loads the organization's details, and the push type then picks the page.
     */
    private void navigateByOrgStatus(String orgId, String pushType) {
        ZTBServiceProvider.getInstance().getOrgService()
                .getOrgInfo(orgId)
                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfo) {
                        // 202 opens the pending-task page with type 00 and 204 opens the
                        // authorization list with isApply true. The remaining types, 300, 301 and
                        // 302, go on to the apply-status check.
                        if ("202".equals(pushType)) {
                            RouteNavigator.getInstance().build("/org/OrgWaitTaskActivity")
                                    .withString("orgId", orgId)
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("type", "00")
                                    .navigation();
                        } else if ("204".equals(pushType)) {
                            RouteNavigator.getInstance().build("/org/OrgAuthorizationListActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withBoolean("isApply", true)
                                    .navigation();
                        } else {
                            navigateByApplyStatus(orgInfo, pushType);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void navigateByApplyStatus(OrgInfoBean orgInfo, String pushType) {
        // Derives the node type from the push type: CODE_301 gives CODE_00, CODE_302 gives
        // CODE_02, and anything else keeps CODE_01.
        String fromType = ResultCodes.CODE_01;
        if (ResultCodes.CODE_301.equals(pushType)) {
            fromType = ResultCodes.CODE_00;
        } else if (ResultCodes.CODE_302.equals(pushType)) {
            fromType = ResultCodes.CODE_02;
        }

        // A final copy is required because the anonymous subscriber captures it. The same value is
        // sent as auditNodeType and handed to either page as fromType.
        String finalFromType = fromType;
        ZTBServiceProvider.getInstance().getOrgService()
                .getApplyStatus(orgInfo.getOrgId(), orgInfo.getGroupId(), finalFromType)
                .subscribe(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // An audit status of -1 or 01 opens the update page. Any other value, null
                        // included, opens the review page.
                        if ("-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            RouteNavigator.getInstance().build("/org/OrgUpdateAuthActivity")
                                    .withString("fromType", finalFromType)
                                    .withSerializable("orgInfo", orgInfo)
                                    .navigation();
                        } else {
                            RouteNavigator.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", finalFromType)
                                    .navigation();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Public but not declared in IPublicService. Push type 600 reaches it through handleJump.
     */
    public void handleMsgPurchase(String msgId) {
        ZTBHttpClient.getInstance().getApiService(PublicApi.class).getMsgPurchaseInfo(msgId)
                .compose(RxTransformers.schedulerTransformer())
                .compose(RxTransformers.dataTransformer())
                .subscribe(new DisposableSubscriber<MsgPurchaseInfoBean>() {
                    @Override
                    public void onNext(MsgPurchaseInfoBean purchaseInfo) {
                        // A caType of 00 skips the organization lookup. The payment page receives
                        // an OrgInfoBean built from id -1 and the current user's real name and
                        // head portrait. Any other caType, null included, loads the organization
                        // first.
                        if ("00".equals(purchaseInfo.getCaType())) {
                            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
                            RouteNavigator.getInstance().build("/cert/CertPayActivity")
                                    .withSerializable("orgInfo", new OrgInfoBean("-1", userInfo.getRealName(), userInfo.getHeadPortrait()))
                                    .withSerializable("platform", purchaseInfo.getPlatformInfoVO())
                                    .navigation();
                            return;
                        }
                        navigateToCertPay(purchaseInfo);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Loads the organization named by the purchase info's orgId and opens the payment page with
     * that organization and the platform info.
     */
    private void navigateToCertPay(MsgPurchaseInfoBean purchaseInfo) {
        ZTBServiceProvider.getInstance().getOrgService()
                .getOrgInfo(purchaseInfo.getOrgId())
                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfo) {
                        RouteNavigator.getInstance().build("/cert/CertPayActivity")
                                .withSerializable("orgInfo", orgInfo)
                                .withSerializable("platform", purchaseInfo.getPlatformInfoVO())
                                .navigation();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
