/*
 * Handles identity document submission in two separate steps: uploadIdCardImages sends the front
 * and side image files through the shared public service, and uploadCredentials sends three
 * strings to the model's updateUserIdCard. The presenter keeps no state between them; the view
 * receives the upload results through showUploadResult, and whatever it later passes to
 * uploadCredentials is forwarded unchanged. Both failure paths hide loading and show the converted
 * error message.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.UploadCredentialsApi;
import contract.UploadCredentialsView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class UploadCredentialsPresenter extends BasePresenter<UploadCredentialsApi, UploadCredentialsView> {

    public UploadCredentialsPresenter(UploadCredentialsApi model, UploadCredentialsView rootView) {
        super(model, rootView);
    }

    /**
     * front, side and type go straight to updateUserIdCard; on success only showSubmitResult is
     * called and the CommonBean is not passed on.
     */
    public void uploadCredentials(String front, String side, String type) {
        addSubscribe(
                mModel.updateUserIdCard(front, side, type).subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.hideLoading();
                        mRootView.showSubmitResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    public void uploadIdCardImages(String idCardFrontPath, String idCardSidePath) {
        // Each file is wrapped with its path, a field name that tells the two images apart, and an
        // empty third argument.
        UploadBatchBody idFrontFile = new UploadBatchBody(idCardFrontPath, "idCardFront", "");
        UploadBatchBody idSideFile = new UploadBatchBody(idCardSidePath, "idCardSide", "");
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().uploadFiles(idFrontFile, idSideFile).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> fileResultBeans) {
                        // Unlike the error path, success does not call hideLoading; the view gets
                        // only the list of upload results.
                        mRootView.showUploadResult(fileResultBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

}
