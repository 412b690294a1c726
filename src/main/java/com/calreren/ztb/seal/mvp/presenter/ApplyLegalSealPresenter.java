/*
 * Drives the legal-person seal application screen. It submits the applicant's name, code, phone
 * and email through the model. It also uploads a trust file through the shared public upload
 * service. Each request is an RxJava flowable whose subscriber is handed to addSubscribe, and
 * results or errors are reported back to the view, with error text produced by ZTBExceptionHelper.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import sealcontract.ApplyLegalSealModel2;
import sealcontract.ApplyLegalSealView;

public class ApplyLegalSealPresenter extends BasePresenter<ApplyLegalSealModel2, ApplyLegalSealView> {

    public ApplyLegalSealPresenter(ApplyLegalSealModel2 model, ApplyLegalSealView rootView) {
        super(model, rootView);
    }

    /**
     * 提交申请
     */
    public void submitLegalSealApply(String userName,String userCode,String telephoneNum,String email){
        // This method does not call showLoading itself, unlike uploadTrustFiles, yet it hides
        // loading on both success and error before reporting.
        addSubscribe(mModel.applyLegalSeal(userName,userCode,telephoneNum,email)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        mRootView.hideLoading();
                        mRootView.onSubmitSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        // Errors are shown through showTips with a title, rather than through
                        // showMessage as in the upload below.
                        mRootView.showTips("提示", ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * 上传信托文件
     */
    public void uploadTrustFiles(String orgId,String filePath) {
        mRootView.showLoading();
        // The body pairs the local file path with the orgLegalSealTrust category string.
        UploadBatchBody body = new UploadBatchBody(filePath, "orgLegalSealTrust");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // Loading stays visible on success and only the error path hides it, so
                        // onUploadSuccess receives the whole result list while the indicator is
                        // still shown.
                        mRootView.onUploadSuccess(uploadFileResultBeans);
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
