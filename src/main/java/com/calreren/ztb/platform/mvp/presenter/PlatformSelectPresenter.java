/*
 * Connects the model's two platform queries to the view. Each load method subscribes to a model
 * Flowable and registers the subscription through addSubscribe. An emitted list goes to
 * showPlatforms, and an error goes both to a message and to the error page. The two methods differ
 * only in which model query they start. onComplete does nothing, so the view changes only from
 * onNext or onError.
 */
package com.calreren.ztb.platform.mvp.presenter;

import bc.IPlatformSelectModel;
import bc.IPlatformSelectView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import java.util.List;

public class PlatformSelectPresenter extends BasePresenter<IPlatformSelectModel, IPlatformSelectView> {
    /**
     * 构造方法
     *
     * @param model 该P持有的M
     * @param view  该P层持有的V
     */
    public PlatformSelectPresenter(IPlatformSelectModel model, IPlatformSelectView view) {
        super(model, view);
    }

    /**
     * Used by the plain selection screen with the trimmed search text, so an empty box sends an
     * empty name. Each call adds a separate subscription, and nothing here cancels an earlier one.
     */
    public void loadPlatforms(String name) {
        addSubscribe(mModel.searchPlatforms(name)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<PlatformInfoBean>>() {
                    @Override
                    public void onNext(List<PlatformInfoBean> platformInfoBeans) {
                        mRootView.showPlatforms(platformInfoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is turned into display text through ZTBExceptionHelper,
                        // and that text feeds both the message and the error page.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Used by the payment selection screen, which passes orgId as the category code and derives
     * isBuyed from it.
     */
    public void loadFilteredPlatforms(String categoryCode, String searchTerm, String isBuyed) {
        addSubscribe(mModel.fetchPlatformsByCategory(categoryCode, searchTerm, isBuyed)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<PlatformInfoBean>>() {
                    @Override
                    public void onNext(List<PlatformInfoBean> platformInfoBeans) {
                        mRootView.showPlatforms(platformInfoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }
}
