/*
 * Presenter for identity certification: it loads the current user info, uploads three ID card
 * images, and submits the certification with image URLs, reporting each step to a ProfileEditView.
 * Loading and uploading go through the public service of the ZTBServiceProvider singleton; the
 * final submit uses the UserInfoUpdateApi model. The methods do not call one another, so the order
 * of upload and submit is up to the caller. Each subscription is registered with addSubscribe.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.UserInfoUpdateApi;
import contract.ProfileEditView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class CertificationCommitPresenter extends BasePresenter<UserInfoUpdateApi, ProfileEditView> {

    public CertificationCommitPresenter(UserInfoUpdateApi model, ProfileEditView rootView) {
        super(model, rootView);
    }

    /**
     * Reads the user info from the public service and passes it to showUserInfo;
     * submitCertification later takes a UserInfo as its first argument.
     */
    public void loadUserInfo() {
        Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        mRootView.hideLoading();
                        mRootView.showUserInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Builds one UploadBatchBody per image, each pairing a local path with its field name and an
     * empty third argument; all three go out in a single uploadFiles call.
     */
    public void uploadIdCardImages(String frontImagePath, String sideImagePath, String handImagePath) {
        UploadBatchBody front = new UploadBatchBody(frontImagePath, "idCardFront", "");
        UploadBatchBody side = new UploadBatchBody(sideImagePath, "idCardSide", "");
        UploadBatchBody portrait = new UploadBatchBody(handImagePath, "idCardHand", "");
        Disposable disposable = ZTBServiceProvider.getInstance().getPublicService().uploadFiles(front, side, portrait)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> list) {
                        // On success only showUploadResult is called with the result list;
                        // hideLoading runs only on the error path.
                        mRootView.showUploadResult(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }

    /**
     * The URL order here is front, hand, side, then business licence, unlike the front, side, hand
     * order of the upload; the model receives them exactly as passed.
     */
    public void submitCertification(UserInfo userInfo, String frontUrl, String handUrl, String sideUrl, String businessLicenseUrl) {
        Disposable disposable = mModel.updateUserInfo(userInfo, frontUrl, handUrl, sideUrl, businessLicenseUrl)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        // As with the upload, success calls only showCommonResult.
                        mRootView.showCommonResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(disposable);
    }
}
