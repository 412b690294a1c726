/*
 * Fetches the organisation list from the shared service provider, not from the model, and hands it
 * to the view. A failure shows the error page with the converted message.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.SealManageModel2;
import contract.SealManageView;

/**
 * 电子印章管理
 */
public class SealManagePresenter extends BasePresenter<SealManageModel2, SealManageView> {

    public SealManagePresenter(SealManageModel2 model, SealManageView rootView) {
        super(model, rootView);
    }

    /**
     * No loading indicator is shown or hidden here, and a failure produces only the error page,
     * with no separate message.
     */
    public void loadOrgList() {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgList()
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
                    @Override
                    public void onNext(List<OrgInfoBean> orgInfoBeans) {
                        mRootView.showOrgList(orgInfoBeans);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }
}
