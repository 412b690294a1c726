/*
 * Drives the organization account authorization screen. It loads the organization's base info,
 * uploads four authorization files in one batch and submits the authorization form. Each method
 * subscribes to a Flowable, registers the subscription through addSubscribe and reports to the
 * OrgRegisterView held in mRootView. uploadAuthFiles hands its results to the view, while
 * submitAccountAuth takes a fileUrl argument, so any link between the two calls goes through the
 * view. Failures from every request become a message through ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgRegisterModel2;
import app.contract.OrgRegisterView;

public class OrgAccountAuthPresenter extends BasePresenter<OrgRegisterModel2, OrgRegisterView> {

    /**
     * Hands the model and the view to BasePresenter, which exposes them here as mModel and
     * mRootView.
     */
    public OrgAccountAuthPresenter(OrgRegisterModel2 model, OrgRegisterView rootView) {
        super(model, rootView);
    }

    /**
     * 提交账户授权信息
     */
    public void submitAccountAuth(String orgId, String name, String creditCode, String legalName,
                                  String legalId, String address, String phone, String fileUrl) {
        // All eight arguments go to registerOrg unchanged and in the same order. Nothing is
        // checked here, so empty or null values reach the model as given.
        addSubscribe(mModel.registerOrg(orgId, name, creditCode, legalName, legalId, address, phone, fileUrl)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        // Loading is hidden before the result is handed on, both here and in
                        // onError, so the loading state ends on either path.
                        mRootView.hideLoading();
                        mRootView.onOrgRegistered(orgRegisterBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    // Completion does nothing. Every view update happens in onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 获取机构基础信息
     */
    public void loadOrgInfo(String orgId) {
        // On success the OrgInfoBean is shown. On failure the helper's text is shown as a message,
        // not as an error page.
        addSubscribe(mModel.getOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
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
     * 上传授权文件
     */
    public void uploadAuthFiles(String businessLicensePath, String accountProvePath,
                                 String legalCertPath, String sealPath) {
        // Each path is paired with its own key string, and the third argument is an empty string
        // for all four bodies.
        UploadBatchBody businessLicenseBody = new UploadBatchBody(businessLicensePath, "businessLicense", "");
        UploadBatchBody accountProveBody = new UploadBatchBody(accountProvePath, "orgAccountOpenProve", "");
        UploadBatchBody legalCertBody = new UploadBatchBody(legalCertPath, "legalCertificate", "");
        UploadBatchBody sealBody = new UploadBatchBody(sealPath, "orgLegalSealTrust", "");

        // The four bodies go into one uploadFiles call on the public service, so the results
        // arrive together as a single list of UploadFileResultBean.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(businessLicenseBody, accountProveBody, legalCertBody, sealBody)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // On success the list goes to the view without a call to hideLoading. A
                        // failure hides loading before it shows the message.
                        mRootView.onFilesUploaded(uploadFileResultBeans);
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
