/*
 * Drives the password screens: each public method asks the model for one request, subscribes with
 * a DisposableSubscriber, registers it through addSubscribe, and then reports back to the view.
 * modifyPassword, resetPassword and submitPassword share one shape. On the first emitted result
 * they hide loading and call showModifySuccess. On an error they hide loading and show the message
 * built by ZTBExceptionHelper. No method here shows loading, so callers are expected to have done
 * that before calling.
 */
package com.calreren.ztb.cert.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.ModifyPasswordModel;
import contract.ModifyPasswordView;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordModel, ModifyPasswordView> {

    /**
     * The model and view go to BasePresenter, and the methods read them back as mModel and
     * mRootView.
     */
    public ModifyPasswordPresenter(ModifyPasswordModel model, ModifyPasswordView rootView) {
        super(model, rootView);
    }


    /**
     * 请求短信验证码
     */
    public void requestSmsCode(String phone) {
        // A successful response and completion produce no view call here. Only an error reaches
        // the view: it hides loading and shows the handled message through showMessage, where the
        // other methods use showErrorMessage.
        addSubscribe(mModel.fetchSmsCode(phone)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult responseBean) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                })
        );
    }

    /**
     * 提交修改密码
     */
    public void modifyPassword(String password, String newPassword) {
        // addSubscribe hands the subscriber returned by subscribeWith to BasePresenter, tying the
        // request to the presenter.
        addSubscribe(mModel.modifyPassword(password, newPassword)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult responseBean) {
                        // Any emitted result counts as success, because responseBean is never
                        // inspected, so a failed change has to arrive through onError to be shown.
                        mRootView.hideLoading();
                        mRootView.showModifySuccess();
                        return;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorMessage(ZTBExceptionHelper.handleException(e));
                    }
                })
        );
    }

    /**
     * 重置密码
     */
    public void resetPassword(String password, String newPassword) {
        // Same flow as modifyPassword but through mModel.resetPassword, with the same two
        // arguments and the same success and error calls on the view.
        addSubscribe(mModel.resetPassword(password, newPassword)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult responseBean) {
                        mRootView.hideLoading();
                        mRootView.showModifySuccess();
                        return;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorMessage(ZTBExceptionHelper.handleException(e));
                    }
                })
        );
    }

    /**
     * 提交密码
     */
    public void submitPassword(String password) {
        // Takes a single password and ends the same way as modifyPassword, with showModifySuccess
        // on the first result.
        addSubscribe(mModel.submitPassword(password)
                .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                    @Override
                    public void onNext(ZTBHttpResult responseBean) {
                        mRootView.hideLoading();
                        mRootView.showModifySuccess();
                        return;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorMessage(ZTBExceptionHelper.handleException(e));
                    }
                })
        );
    }
}
