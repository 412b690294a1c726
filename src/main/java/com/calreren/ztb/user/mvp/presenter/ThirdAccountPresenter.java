/*
 * Drives the third-party account screen: it lists the social login accounts from the model and
 * binds or unbinds one, each through a DisposableSubscriber handed to addSubscribe. Results flow
 * one way, from the model call to a view callback, and every onNext and onError here hides loading
 * first, though no method here shows it. After a successful bind or unbind the view's
 * refreshAccounts is called, so the list can be reloaded through loadThirdAccounts. Errors are
 * turned into text by ZTBExceptionHelper.handleException before they reach the view.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.ThirdAccountApi;
import contract.ThirdAccountView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.ThirdAccountBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 第三方账号 presenter
 *
 */
public class ThirdAccountPresenter extends BasePresenter<ThirdAccountApi, ThirdAccountView> {

    public ThirdAccountPresenter(ThirdAccountApi model, ThirdAccountView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the social login types and passes the list unchanged to showThirdAccounts.
     */
    public void loadThirdAccounts() {
        addSubscribe(
                mModel.getSocialLoginTypes()
                        .subscribeWith(new DisposableSubscriber<List<ThirdAccountBean>>() {
                            @Override
                            public void onNext(List<ThirdAccountBean> accounts) {
                                mRootView.hideLoading();
                                mRootView.showThirdAccounts(accounts);
                            }

                            @Override
                            public void onError(Throwable t) {
                                mRootView.hideLoading();
                                // A failure is shown twice: the converted text goes to the error
                                // page and, by a second handleException call on the same
                                // throwable, to showMessage as well.
                                mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                            }

                            // Completion adds nothing; all UI work happens in onNext or onError,
                            // and the same holds for the other subscribers in this class.
                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    /**
     * Sends type and accessToken to bindSocialAuth; the ZTBHttpResult body is not read, so any
     * onNext counts as success.
     */
    public void bindThirdAccount(String type, String accessToken) {
        addSubscribe(
                mModel.bindSocialAuth(type, accessToken)
                        .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult result) {
                                mRootView.hideLoading();
                                mRootView.showMessage("绑定成功");
                                // The view is asked to refresh after success instead of the list
                                // being updated here.
                                mRootView.refreshAccounts();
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

    /**
     * Same flow as bindThirdAccount, with only the type sent to unbindSocialAuth.
     */
    public void unbindThirdAccount(String type) {
        addSubscribe(
                mModel.unbindSocialAuth(type)
                        .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult result) {
                                mRootView.hideLoading();
                                mRootView.showMessage("解绑成功");
                                mRootView.refreshAccounts();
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
