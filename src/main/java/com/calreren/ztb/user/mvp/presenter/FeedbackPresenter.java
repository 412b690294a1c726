/*
 * Sends user feedback and uploads the pictures attached to it, handing each server reply to the
 * feedback view. submitFeedback posts the text and contact through the model. uploadFeedbackImages
 * goes straight to the shared public service, with one batch body per picture. Both register their
 * subscribers through addSubscribe and turn failures into a view message through
 * ZTBExceptionHelper.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.FeedbackModel2;
import contract.FeedbackView;

import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackModel2, FeedbackView> {

    public FeedbackPresenter(FeedbackModel2 model, FeedbackView rootView) {
        super(model, rootView);
    }

    public void submitFeedback(String content, String contact) {
        // Loading is hidden on both success and failure, and the whole CommonBean reply goes to
        // the view to interpret.
        addSubscribe(mModel.addFeedback(content, contact).subscribeWith(new DisposableSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                mRootView.hideLoading();
                mRootView.showSubmitResult(commonBean);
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
     * Each picture contributes getCompressPath() tagged "feedback", with an empty third argument.
     * Three selected pictures give a three-element array sent in a single uploadFiles call; an
     * empty list still sends an empty array.
     */
    public void uploadFeedbackImages(List<LocalMedia> selectPics){
        List<UploadBatchBody> uploadBatchBodies = new ArrayList<>();
        for (int i = 0; i < selectPics.size(); i++) {
            uploadBatchBodies.add(new UploadBatchBody(selectPics.get(i).getCompressPath(), "feedback", ""));
        }
        UploadBatchBody[] body = uploadBatchBodies.toArray(new UploadBatchBody[uploadBatchBodies.size()]);
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
            @Override
            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                // Success does not hide loading here; the result list is handed back through the
                // view's own uploadFeedbackImages.
                mRootView.uploadFeedbackImages(uploadFileResultBeans);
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
