/*
 * Runs a two-step face check for an org's legal representative. It asks the user service for a
 * certify ID, passes that ID to the Alipay ZIM face SDK, and on SDK code 1000 sends the same ID
 * with the orgId to the model's verifyOrg. When that succeeds, it routes to the success screen and
 * closes the registration activities. Any other SDK code hides loading and shows a message mapped
 * from the code. A network failure at either step hides loading and shows the text from
 * ZTBExceptionHelper.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterTypeSelectActivity;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import app.contract.OrgEIdEmptyView;
import app.contract.OrgVerifyModel;
import router.RouteNavigator;
import com.blankj.utilcode.util.ActivityUtils;

public class OrgRegisterLegalVerifyFacePresenter extends BasePresenter<OrgVerifyModel, OrgEIdEmptyView> {

    public OrgRegisterLegalVerifyFacePresenter(OrgVerifyModel model, OrgEIdEmptyView rootView) {
        super(model, rootView);
    }

    /**
     * idCard, realName, mobile and authCode go to faceVerify with a fixed "02". orgId is not sent
     * here; the callbacks carry it through to registerOrg. The SDK is built from the view's
     * activity, so the view must still have one when the server answers.
     */
    public void startFaceVerify(String idCard, String realName, String mobile, String authCode, String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getUserService()
                .faceVerify(idCard, realName, mobile, authCode, "02")
                .subscribeWith(new DisposableSubscriber<FaceVerifyBean>() {
                    @Override
                    public void onNext(FaceVerifyBean faceVerifyBean) {
                        ZIMFacade zimFacade = ZIMFacadeBuilder.create(mRootView.getActivity());
                        // The certify ID from the server is the SDK input and also the key sent to
                        // verifyOrg, which links the face result to the org request.
                        zimFacade.verify(faceVerifyBean.getCertifyId(), true, response -> {
                            // 1000：刷脸认证通过
                            if (response.code == 1000) {
                                // Loading is not hidden on this path; registerOrg hides it only if
                                // the org request fails.
                                registerOrg(faceVerifyBean.getCertifyId(), orgId);
                            } else {
                                mRootView.hideLoading();
                                showFaceVerifyError(response);
                            }
                            // The callback returns true for every response code, pass or fail.
                            return true;
                        });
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
     * Runs only after a passed face check. On success it opens the success screen with the same
     * orgId that was handed to startFaceVerify.
     */
    private void registerOrg(String certifyId, String orgId) {
        //机构注册
        addSubscribe(mModel
                .verifyOrg(certifyId, orgId)
                .subscribeWith(new DisposableSubscriber<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        RouteNavigator.getInstance().build("/org/OrgRegisterSuccessActivity").withString("orgId", orgId).navigation();
                        // The route is started before this activity and
                        // OrgRegisterTypeSelectActivity are finished, so both leave the back stack
                        // behind the success screen.
                        mRootView.getActivity().finish();
                        ActivityUtils.finishActivity(OrgRegisterTypeSelectActivity.class);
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
     * Only codes 1003, 2003, 2006 and 2002 get their own message. Any other failing code, for
     * example 1001, falls to the default initialization-failure text.
     */
    private void showFaceVerifyError(ZIMResponse response) {
        // Every branch of the switch, default included, assigns msg, so showMessage never gets the
        // null start value.
        String msg = null;
        switch (response.code) {
            case 1003:
                msg = "取消认证";
                break;
            case 2003:
                msg = "设备时间设置不对";
                break;
            case 2006:
                msg = "姓名和身份证不一致，请确认后重新操作";
                break;
            case 2002:
                msg = "网络错误，请重试";
                break;
            default:
                msg = "初始化失败，请重试";
        }
        mRootView.showMessage(msg);
    }
}
