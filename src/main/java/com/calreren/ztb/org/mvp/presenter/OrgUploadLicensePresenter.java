/*
 * Supports the license upload screen with three separate requests reporting to the OrgEditView.
 * They load organization info through the org service, submit six license fields through
 * OrgSimpleRegisterModel, and upload two files in one batch through the public service. Each
 * request follows the same pattern: a DisposableSubscriber is passed to addSubscribe, and on error
 * loading is hidden and the throwable is converted by ZTBExceptionHelper. Nothing here links the
 * upload result to the submit call, and the view receives each result separately.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import app.contract.OrgSimpleRegisterModel;
import app.contract.OrgEditView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgUploadLicensePresenter extends BasePresenter<OrgSimpleRegisterModel, OrgEditView> {

    public OrgUploadLicensePresenter(OrgSimpleRegisterModel model, OrgEditView rootView) {
        super(model, rootView);
    }

    /**
     * 加载机构信息
     */
    public void loadOrgInfo(String orgId) {
        // Organization info comes from ZTBServiceProvider's org service rather than from the
        // injected model.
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
     * 提交证照信息
     */
    public void submitLicense(
            String uscc, String orgName, String establishDate,
            String legalName, String legalIdNo, String regCapital) {

        // regCapital is passed sixth, after the identity fields, and on success the
        // OrgRegisterBean goes to onOrgEdited.
        addSubscribe(mModel.registerOrgSimple(uscc, orgName, establishDate, legalName, legalIdNo, regCapital)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean result) {
                        mRootView.hideLoading();
                        mRootView.onOrgEdited(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    // Completion is a no-op because the single response is fully handled in
                    // onNext.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传证照文件（2个文件统一上传）
     */
    public void uploadLicenseFiles(String licenseFilePath, String orgFilePath) {

        // Only two bodies are built, each with an empty third argument: licenseFilePath is paired
        // with legalCertificate and orgFilePath with orgLegalSealTrust.
        UploadBatchBody registerInfo = new UploadBatchBody(
                licenseFilePath,
                "legalCertificate", "");
        UploadBatchBody fundInfo = new UploadBatchBody(
                orgFilePath,
                "orgLegalSealTrust", "");

        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(
                        registerInfo, fundInfo)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    // The view gets the full result list, and in this subscriber hideLoading is
                    // called only from the error branch.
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
