/*
 * Loads the platform list through the model and hands it to the view. On failure the view switches
 * to an error page carrying the helper's message instead of showing a short message.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import sealcontract.LegalSealSupportPlatformModel2;
import sealcontract.LegalSealSupportPlatformView;

public class LegalSealSupportPlatformPresenter extends BasePresenter<LegalSealSupportPlatformModel2, LegalSealSupportPlatformView> {

    public LegalSealSupportPlatformPresenter(LegalSealSupportPlatformModel2 model, LegalSealSupportPlatformView rootView) {
        super(model, rootView);
    }

    /**
     * 获取平台
     */
    public void loadSupportPlatforms() {
        addSubscribe(mModel.getSupportPlatforms().subscribeWith(
                new DisposableSubscriber<List<PlatformInfoBean>>() {
                    @Override
                    public void onNext(List<PlatformInfoBean> platformInfoBeans) {
                        // Success only passes the list on and neither shows nor hides loading,
                        // while the error path does hide it.
                        mRootView.showPlatforms(platformInfoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
