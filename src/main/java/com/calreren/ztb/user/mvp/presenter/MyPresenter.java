/*
 * Loads the data for a personal "my" page: the current user's info and a banner list. Both
 * requests go through the shared public service rather than the model passed in. The two loads are
 * independent, each feeds its own view method, and neither depends on the other having run.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.SimpleApi;
import contract.HomeView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 我的
 */
public class MyPresenter extends BasePresenter<SimpleApi, HomeView> {

    public MyPresenter(SimpleApi model, HomeView rootView) {
        super(model, rootView);
    }

    public void loadUserInfo() {
        // Both paths hide loading first, so the indicator clears whether or not the request
        // succeeds; a failure is turned into message text by ZTBExceptionHelper.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getUserInfo()
                .subscribeWith(new DisposableSubscriber<UserInfo>() {

                    @Override
                    public void onNext(@androidx.annotation.NonNull UserInfo userInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void loadAdvertising() {
        // Asks for the advertising list with the fixed argument "01"; the list goes to showBanners
        // as received, and this method never calls hideLoading.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getAdvertisingList("01")
                .subscribeWith(new DisposableSubscriber<List<AdvertisingBean>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull List<AdvertisingBean> advertisingBeans) {
                        mRootView.showBanners(advertisingBeans);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
