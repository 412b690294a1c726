/*
 * Drives a seal-application screen. It loads the organisation's application data and pushes
 * business items, seals, auditor and expiry details into SealStatusView. It also submits or
 * resubmits the application and fetches a legal seal status. Each request comes from
 * OrgApplyAuthModel2 or the shared ZTBServiceProvider services and is registered with
 * BasePresenter's addSubscribe. Results arrive in DisposableSubscriber callbacks that call back
 * into mRootView. An orgType of "01" selects a different set of view calls throughout
 * loadAuthInfo.
 */
package com.calreren.ztb.org.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgApplyAuthBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgApplyAuthModel2;
import app.contract.SealStatusView;

public class OrgApplySealPresenter extends BasePresenter<OrgApplyAuthModel2, SealStatusView> {

    public OrgApplySealPresenter(OrgApplyAuthModel2 model, SealStatusView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the application record for orgId and orgType without showing a loading indicator.
     * onNext decides which view lists get filled and whether the form is reset for the current
     * user.
     */
    public void loadAuthInfo(String orgId, final String orgType) {
        addSubscribe(mModel.getOrgApplyAuth(orgId, orgType).subscribeWith(new DisposableSubscriber<OrgApplyAuthBean>() {
            @Override
            public void onNext(OrgApplyAuthBean orgApplyAuthBean) {

                // A null business list is treated as bad data: the subscriber's own onError is
                // called with a fixed "data error, try again later" text, which shows the error
                // page and a message. onNext then continues to the auditor check further down.
                if (orgApplyAuthBean.getBizList() != null) {
                    mRootView.showContentPage();
                    // The selection flag is set on the bean objects themselves, so the same
                    // instances later handed to showSealTypes already carry it.
                    if ("01".equals(orgType)) {
                        //默认设置为true
                        List<DictionaryBean> bizList = orgApplyAuthBean.getBizList();
                        for (DictionaryBean dictionaryBean : bizList) {
                            dictionaryBean.setSelected(true);
                        }
                    }
                    // Seals are preselected the same way. The "01" path renders through
                    // showSealTypes and showMySeals, while every other orgType renders the same
                    // two lists through showDictionaryList and showSealRecords.
                    if ("01".equals(orgType)) {
                        List<SealInfoBean> sealInfoBeans = orgApplyAuthBean.getSealList();
                        for (SealInfoBean sealInfoBean : sealInfoBeans) {
                            sealInfoBean.setSelected(true);
                        }
                        mRootView.showSealTypes(orgApplyAuthBean.getBizList());
                        mRootView.showMySeals(orgApplyAuthBean.getSealList());
                    } else {
                        mRootView.showDictionaryList(orgApplyAuthBean.getBizList());
                        mRootView.showSealRecords(orgApplyAuthBean.getSealList());
                    }
                    // These three calls run for every orgType once the business list is present.
                    // orgType is forwarded to the first two.
                    mRootView.showSealSubmitted(orgApplyAuthBean.getAuditUserName(), orgType);
                    mRootView.showSealUploadResult(orgApplyAuthBean.getExpireTime(), orgType);
                    mRootView.showSealMessage(orgApplyAuthBean.getCcUserName());
                } else {
                    onError(new Throwable("数据异常，请稍后重试"));
                }
                // This block runs whether or not the business list was null. For orgType "01", a
                // blank auditor id leads to showSealEmpty. An auditor id equal to the logged-in
                // user's id leads to clearSealForm. Any other auditor leaves the view as filled
                // above.
                if ("01".equals(orgType)) {
                    if (TextUtils.isEmpty(orgApplyAuthBean.getAuditUserId())) {
                        //没有审批人
                        mRootView.showSealEmpty();
                    } else if (ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId().equals(orgApplyAuthBean.getAuditUserId())) {
                        mRootView.clearSealForm();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both the error page and the message receive text converted from the same
                // throwable by ZTBExceptionHelper.
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * @param isJump      是否需要跳转到首页
     */
    public void submitSealApply(String applyId, String orgId, String businessId, String applyRemark, String sealPic, String fioeId, String auditUserId, boolean isJump) {
        // Shows loading before sending, and both callbacks hide it. The seven values go unchanged,
        // in the same order, to resubmitOrgApplyAuth; submitSealUpdate uses submitOrgApplyAuth
        // instead.
        mRootView.showLoading();
        addSubscribe(mModel.resubmitOrgApplyAuth(applyId, orgId, businessId, applyRemark, sealPic, fioeId, auditUserId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                mRootView.showMessage("提交申请成功");
                // After the success message, the user either goes to the main screen through the
                // ARouter path or the current activity is finished.
                if (isJump) {
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                } else {
                    mRootView.getActivity().finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // A failure only shows a message, so the activity stays open with the form.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * @param isJump      是否需要跳转到首页
     */
    public void submitSealUpdate(String applyId, String orgId, String businessId, String applyRemark, String sealPic, String fioeId, String auditUserId, boolean isJump) {
        // Same flow as submitSealApply but through submitOrgApplyAuth. It shows no success
        // message, and failures go to a confirm dialog instead of a plain message.
        mRootView.showLoading();
        addSubscribe(mModel.submitOrgApplyAuth(applyId, orgId, businessId, applyRemark, sealPic, fioeId, auditUserId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                if (isJump) {
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                } else {
                    mRootView.getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Queries the public service directly, not the model, for the legal seal status of businessId.
     * Loading is hidden on both outcomes but never shown here, so any indicator must be started by
     * the caller.
     */
    public void loadSealStatus(String businessId) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getLegalSealStatus(businessId).subscribeWith
                (new DisposableSubscriber<LegalSealStatus>() {
                    @Override
                    public void onNext(LegalSealStatus legalSealStatus) {
                        mRootView.hideLoading();
                        mRootView.showLegalSealStatus(legalSealStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
