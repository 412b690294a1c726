/*
 * Loads the list of organization identities through OrgInfoListModel and hands it to the
 * OrgInfoListView, with errors shown as both an error page and a message.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import app.contract.OrgInfoListModel;
import app.contract.OrgInfoListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class SelectIdentityPresenter extends BasePresenter<OrgInfoListModel, OrgInfoListView> {

    public SelectIdentityPresenter(OrgInfoListModel model, OrgInfoListView rootView) {
        super(model, rootView);
    }

    /**
     * 加载身份列表
     */
    public void loadIdentities() {
        addSubscribe(mModel.getOrgInfoList()
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
                    // The success branch passes the list as received, whether empty or not, and
                    // does not call hideLoading.
                    @Override
                    public void onNext(List<OrgInfoBean> result) {
                        mRootView.showOrgInfoList(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the exception is converted by ZTBExceptionHelper twice, once
                        // for the error page and once for the message, so the view receives both.
                        mRootView.hideLoading();
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
