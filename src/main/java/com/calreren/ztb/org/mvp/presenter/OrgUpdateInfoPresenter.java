/*
 * Drives the organization info update screen with two independent requests: one sends the extended
 * registration fields through the model, the other uploads three document images through the
 * shared public service. Each request is wrapped in a DisposableSubscriber and passed to
 * addSubscribe, and its result or failure goes to the OrgFileView held as mRootView. Nothing here
 * orders the two calls or carries upload results into the update call.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.contract.OrgExtendedRegisterModel;
import app.contract.OrgFileView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUpdateInfoPresenter extends BasePresenter<OrgExtendedRegisterModel, OrgFileView> {

    public OrgUpdateInfoPresenter(OrgExtendedRegisterModel model, OrgFileView rootView) {
        super(model, rootView);
    }

    /**
     * 提交机构注册扩展信息
     */
    public void updateOrgInfo(String orgName, String creditCode, String orgType, String address,
                                 String legalName, String legalIdNo, String contactName, String contactPhone,
                                 String branchXxx) {
        // All nine strings are forwarded in the order the model method declares them, and the
        // presenter checks none of them for null or empty.
        addSubscribe(mModel.registerOrgExtended(orgName, creditCode, orgType, address,
                        legalName, legalIdNo, contactName, contactPhone, branchXxx)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    // On both success and error, loading is hidden before the view is told
                    // anything, which leaves onComplete with nothing to do.
                    @Override
                    public void onNext(OrgRegisterBean result) {
                        mRootView.hideLoading();
                        mRootView.onOrgSaved(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // The throwable is turned into display text by ZTBExceptionHelper before
                        // it reaches the view.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传证件文件
     */
    public void uploadFiles(String licenseFilePath, String idCardFrontPath, String idCardBackPath) {
        // Each body pairs a local file path with a fixed string and an empty third argument:
        // licenseFilePath with businessLicense, idCardFrontPath with legalIdCardFront, and
        // idCardBackPath with legalIdCardSide.
        UploadBatchBody registerInfo = new UploadBatchBody(licenseFilePath, "businessLicense", "");
        UploadBatchBody legalInfo = new UploadBatchBody(idCardFrontPath, "legalIdCardFront", "");
        UploadBatchBody promiseInfo = new UploadBatchBody(idCardBackPath, "legalIdCardSide", "");

        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(registerInfo, legalInfo, promiseInfo)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    // On success the whole result list goes to the view, and unlike the error
                    // branch this branch does not call hideLoading.
                    @Override
                    public void onNext(List<UploadFileResultBean> results) {
                        mRootView.onFilesUploaded(results);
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
}
