/*
 * Supports the authorization-update screen. It loads the org's authorization period, submits the
 * supplementary registration fields through the model, and requests a batch file upload whose
 * scene code depends on the type. Each request is independent; results go to
 * showOrgAuthTimeResult, showOrgRegisterResult and showUploadedFiles. Failures of the last two
 * hide loading and show ZTBExceptionHelper's text.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.contract.OrgRegisterApi;
import app.contract.OrgRegisterView2;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

/**
 * 机构授权更新 Presenter
 */
public class OrgUpdateAuthPresenter extends BasePresenter<OrgRegisterApi, OrgRegisterView2> {

    public OrgUpdateAuthPresenter(OrgRegisterApi model, OrgRegisterView2 rootView) {
        super(model, rootView);
    }

    /**
     * 查询授权期
     */
    public void loadAuthTime(String orgId){
        // Takes a plain orgId, unlike OrgSetManagerPresenter.loadAuthTime, which reads it from a
        // bean. It goes through the shared org service rather than mModel.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(orgId)
                .subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
                    @Override
                    public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                        mRootView.showOrgAuthTimeResult(orgAuthTimeDetail);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 补录信息提交
     */
    public void registerOrg(String memberId,
                            String groupId,
                            String groupName,
                            String memberName,
                            String memberPhone,
                            String memberPost){
        // The six fields are forwarded in the order received, with no checks here. The result bean
        // goes straight to showOrgRegisterResult.
        addSubscribe(mModel.submitOrgRegister(memberId, groupId, groupName, memberName, memberPhone, memberPost)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgRegisterResult(orgRegisterBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 按类型选择场景码后批量上传
     */
    public void uploadBatchFiles(String orgId, String type){
        // Picks the scene code from type: CODE_02 gives "orgLegalSealTrust", CODE_00 gives
        // "waitTask", and any other value, null included, keeps "legalCertificate". Example: type
        // CODE_01 uploads under "legalCertificate".
        String sceneCode = "legalCertificate";
        if (ResultCodes.CODE_02.equals(type)){
            sceneCode = "orgLegalSealTrust";
        } else if (ResultCodes.CODE_00.equals(type)){
            sceneCode = "waitTask";
        }
        UploadBatchBody body = new UploadBatchBody(orgId, sceneCode, "");
        // Goes through the public service rather than mModel. The whole list of upload results is
        // handed to the view in one call.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> fileResultBeans) {
                        mRootView.showUploadedFiles(fileResultBeans);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
