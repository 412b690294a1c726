/*
 * Backs an enterprise certification screen with three independent requests. They load one
 * organization's info from the org service, submit eight form fields through OrgAuthFormModel, and
 * upload five document files in one batch through the public service. Every request is wrapped in
 * a DisposableSubscriber, registered with addSubscribe, and reports to the OrgInfoLoadView. Every
 * error hides loading, is converted to text by ZTBExceptionHelper and is shown as a message. This
 * class declares no fields, so the calls may be made in any order.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import app.contract.OrgAuthFormModel;
import app.contract.OrgInfoLoadView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUploadCertificatePresenter extends BasePresenter<OrgAuthFormModel, OrgInfoLoadView> {

    public OrgUploadCertificatePresenter(OrgAuthFormModel model, OrgInfoLoadView rootView) {
        super(model, rootView);
    }

    /**
     * 加载机构信息
     */
    public void loadOrgInfo(String orgId) {
        // This call bypasses the injected model and goes straight to the org service from
        // ZTBServiceProvider's shared instance.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean result) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(result);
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
     * 提交企业认证表单
     */
    public void submitCertificate(
            String uscc, String orgName, String establishDate,
            String legalName, String legalIdNo, String regAddress,
            String userName, String userTel) {

        addSubscribe(mModel
                .submitOrgAuthForm(
                        uscc,
                        orgName,
                        establishDate,
                        legalName,
                        legalIdNo,
                        regAddress,
                        userName,
                        userTel)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    // The ZTBHttpResult body is never read: receiving any item counts as success
                    // and triggers onCertificateSubmitted with no arguments.
                    @Override
                    public void onNext(ZTBHttpResult result) {
                        mRootView.hideLoading();
                        mRootView.onCertificateSubmitted();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    // onComplete is empty in all three subscribers because every outcome is
                    // handled in onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传证照文件（5个文件统一上传）
     */
    public void uploadCertificateFiles(
            String licenseFilePath,
            String idCardPositivePath,
            String idCardNegativePath,
            String orgFilePath,
            String commitmentLetterPath) {

        // Five bodies are built, each pairing a path with a fixed string and an empty third
        // argument. licenseFilePath gets businessLicense, idCardPositivePath gets
        // legalIdCardFront, idCardNegativePath gets legalIdCardSide, orgFilePath gets
        // legalCertificate, and commitmentLetterPath gets orgLegalSealTrust.
        UploadBatchBody registerInfo = new UploadBatchBody(
                licenseFilePath,
                "businessLicense", "");
        UploadBatchBody legalInfo = new UploadBatchBody(
                idCardPositivePath,
                "legalIdCardFront", "");
        UploadBatchBody partnerInfo = new UploadBatchBody(
                idCardNegativePath,
                "legalIdCardSide", "");
        UploadBatchBody fundInfo = new UploadBatchBody(
                orgFilePath,
                "legalCertificate", "");
        UploadBatchBody promiseInfo = new UploadBatchBody(
                commitmentLetterPath,
                "orgLegalSealTrust", "");

        // The bodies are passed in that order, and the service replies with one list that is
        // forwarded whole to onFilesUploaded; on success this subscriber does not call
        // hideLoading.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(
                        registerInfo, legalInfo, partnerInfo, fundInfo, promiseInfo)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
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
