/*
 * Loads one page of seal history for a given user through UserSealHistoryListModel2 and shows it
 * in SealHistoryView; the presenter keeps no paging state, so the caller chooses userId and page
 * on every call.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.SealHistoryView;
import contract.UserSealHistoryListModel2;

public class UserSealHistoryListPresenter extends BasePresenter<UserSealHistoryListModel2, SealHistoryView> {
    public UserSealHistoryListPresenter(UserSealHistoryListModel2 model, SealHistoryView rootView) {
        super(model, rootView);
    }

    /**
     * Each list the model emits is shown as is, and a failure sets the error page and a message
     * from the same converted exception; no loading indicator is used.
     */
    public void loadSealHistory(String userId, int page) {
        addSubscribe(
                mModel.getSealHistory(userId, page)
                        .subscribeWith(new DisposableSubscriber<List<SealInfoBean>>() {
                            @Override
                            public void onNext(List<SealInfoBean> sealInfoBeans) {
                                mRootView.showHistoryList(sealInfoBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
