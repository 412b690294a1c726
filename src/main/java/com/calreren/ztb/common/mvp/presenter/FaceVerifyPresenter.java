/*
 * Drives face and real-name verification for a FaceVerifyView. It subscribes to calls on the
 * injected model, on the public service and on the user service from ZTBServiceProvider, and
 * routes each result to one view callback. Every subscriber is registered through addSubscribe,
 * and on failure each one hides loading and shows the message built by ZTBExceptionHelper.
 * submitRealNameVerify reads the region, identity type, real name and ID number from a UserInfo it
 * is given. The presenter keeps no state between calls.
 */
package com.calreren.ztb.common.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.FaceVerifyModelContract;
import contract.FaceVerifyView;

public class FaceVerifyPresenter extends BasePresenter<FaceVerifyModelContract, FaceVerifyView> {


    /**
     * 构造器
     *
     * @param model 模型
     * @param view  视图
     */
    public FaceVerifyPresenter(FaceVerifyModelContract model, FaceVerifyView view) {
        super(model, view);
    }

    /**
     * Passes its arguments unchanged to the model, then hides loading and delivers the CommonBean
     * result to onModifyPhoneResult.
     */
    public void verifyFaceImage(String userName,String idCard,String Image1B64,String fromSource){

        addSubscribe(mModel.verifyFaceImage(userName, idCard, Image1B64, fromSource)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        mRootView.hideLoading();
                        mRootView.onModifyPhoneResult(bean);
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


    public void loadUserInfo() {
        // Fetches the user's info from the public service rather than from mModel; the result
        // reaches the view through onAuthSuccess.
        addSubscribe(ZTBServiceProvider
                .getInstance()
                .getPublicService()
                .getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo bean) {
                        mRootView.hideLoading();
                        mRootView.onAuthSuccess(bean);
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

    /**
     * The userId argument is passed in the model's userName position.
     */
    public void submitFaceVerify(String userId,String Image1B64,String fromSource,String regionCode,String platform){


        addSubscribe(mModel.submitFaceVerify(userId, Image1B64, fromSource, regionCode, platform)
                .subscribeWith(new DisposableSubscriber<FaceVerifyBean>() {

                    @Override
                    public void onNext(FaceVerifyBean bean) {
                        // Loading is not hidden here, unlike the other success handlers; in this
                        // chain only onError calls hideLoading.
                        mRootView.startZimVerify(bean);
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

    /**
     * userInfo must be non-null, because four getters are read from it before the request is
     * built. The three file names fill the last three parameters of submitRealNameAuth.
     */
    public void submitRealNameVerify(UserInfo userInfo,String fileNameId, String fileNameBusiness, String fileNameOther){

        addSubscribe(ZTBServiceProvider.getInstance().getUserService().submitRealNameAuth(userInfo.getRegionCode(),
                        userInfo.getIdentityType(),
                        userInfo.getRealName(),
                        userInfo.getIdNumber(),
                        "",
                        "",
                        "",
                        "",
                        fileNameId,
                        fileNameBusiness,
                        fileNameOther)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {

                    @Override
                    public void onNext(CommonBean bean) {
                        mRootView.hideLoading();
                        // The CommonBean result goes to onCertifyCommitResult once loading is
                        // hidden.
                        mRootView.onCertifyCommitResult(bean);                    }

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
