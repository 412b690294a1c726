/*
 * Drives an electronic-ID confirmation screen: it loads organization data, fetches SMS details,
 * verifies the user and submits the confirmation. checkOrgLicense gates loadOrgInfo on the license
 * status, so the content page appears only after both requests succeed. verifyIdentity signs its
 * inputs together with a timestamp and maps the returned status to one of the view's callbacks.
 * confirmEIdInfo submits the final data and sends failures to showErrorDialog. Each request is
 * registered through addSubscribe and reports back via mRootView.
 */
package com.calreren.ztb.scan.mvp.presenter.eid;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.bean.SmsBean;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import crypto.SignUtil;
import eidcontract.EIdConfirmModel;
import eidcontract.EIdConfirmView;
import app.common.PublicKeys;

public class ScanEIdConfirmPresenter extends BasePresenter<EIdConfirmModel, EIdConfirmView> {
    public ScanEIdConfirmPresenter(EIdConfirmModel mModel, EIdConfirmView mRootView) {
        super(mModel, mRootView);
    }

    /**
     * Only when the fetched license status equals "01" does this chain into loadOrgInfo with the
     * same orgId. Any other value, including null, goes to onLicenseNotElectronic, and no further
     * request is made.
     */
    public void checkOrgLicense(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId).subscribeWith(
                new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        if ("01".equals(orgInfoBean.getBusinessLicenseEleStatus())) {
                            loadOrgInfo(orgId);
                        } else {
                            mRootView.onLicenseNotElectronic();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }


    /**
     * This method does not call showLoading itself but hides loading on both success and failure,
     * so a caller that shows loading first relies on these callbacks to clear it.
     */
    public void requestSmsCode() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getSmsInfo().subscribeWith(
                new io.reactivex.rxjava3.subscribers.DisposableSubscriber<SmsBean>() {
                    @Override
                    public void onNext(SmsBean mobileBean) {
                        mRootView.hideLoading();
                        mRootView.onSmsInfoLoaded(mobileBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }

    /**
     * The six values are forwarded to mModel.confirmEId as given. Success shows a message and goes
     * to the main screen. Failure goes to showErrorDialog rather than to a plain message.
     */
    public void confirmEIdInfo(String fullEncryptNum, String eidNo, String checkCode, String orgId, String licenseNo, String expiryDate) {
        addSubscribe(mModel.confirmEId(fullEncryptNum, eidNo, checkCode, orgId, licenseNo, expiryDate).subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                mRootView.showMessage("操作成功");
                //跳到首页
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                showErrorDialog(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Nothing is shown when handleException yields empty or null text, which leaves the user on
     * the current screen. Otherwise the dialog's only button navigates to the main screen.
     */
    public void showErrorDialog(Throwable e){
        if (!TextUtils.isEmpty(ZTBExceptionHelper.handleException(e))) {
            new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                    .setTitle(ZTBExceptionHelper.handleException(e))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/MainActivity").navigation();
                        }
                    })
                    .show();
        }
    }

    /**
     * 校验身份
     *
     * @param verifyType 校验类型（01-人脸识别，02-短信验证码）
     * @param verifyVal  校验值
     */
    public void verifyIdentity(String verifyType, String verifyVal) {
        // Loading is shown before signing and sending, and every branch below except the success
        // one hides it again.
        mRootView.showLoading();
        // The timestamp is sent as its own argument and is also embedded in the signed text, so
        // both must be the same string. For verifyType "02" and verifyVal "123456", the signed
        // text is "02&123456&" followed by this value.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        //对校验类型、校验值和时间戳签名
        String sign = SignUtil.sign(verifyType + "&" + verifyVal + "&" + timeStamp, PublicKeys.publicKey);
        addSubscribe(mModel.verifyIdentity(verifyType, verifyVal, timeStamp, sign).subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<VerifyIdBean>() {
            @Override
            public void onNext(VerifyIdBean verifyIdBean) {
                // Status "01" passes the verify id to onVerifySuccess, "02" reports the failure,
                // and "03" passes the server message to onVerifyRisk. Any other value, including
                // null, goes to onVerifyUnknown.
                if ("01".equals(verifyIdBean.getVerifyStatus())) {
                    //验证通过
                    mRootView.onVerifySuccess(verifyIdBean.getVerifyId());
                } else if ("02".equals(verifyIdBean.getVerifyStatus())) {
                    //验证未通过
                    mRootView.hideLoading();
                    // A failed "01" (face recognition) attempt goes to onPasswordError so the view
                    // can switch to SMS, while a failed SMS attempt only shows the message.
                    if ("01".equals(verifyType)) {
                        //如果之前是人脸识别失败默认跳到短信验证
                        mRootView.onPasswordError(verifyIdBean.getMessage());
                    } else {
                        mRootView.showMessage(verifyIdBean.getMessage());
                    }
                } else if ("03".equals(verifyIdBean.getVerifyStatus())) {
                    //风险中断
                    mRootView.hideLoading();
                    mRootView.onVerifyRisk(verifyIdBean.getMessage());
                } else {
                    //其他状态未知
                    mRootView.hideLoading();
                    mRootView.onVerifyUnknown();
                }
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * checkOrgLicense calls this after the license check passes. On success it switches to the
     * content page before filling it, and on failure it shows the error page instead.
     */
    public void loadOrgInfo(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgEIdInfo(orgId).subscribeWith(
                new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgEIdBean.OrgInfo>() {
                    @Override
                    public void onNext(OrgEIdBean.OrgInfo orgInfoBean) {
                        mRootView.showContentPage();
                        mRootView.showOrgInfo(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }
}
