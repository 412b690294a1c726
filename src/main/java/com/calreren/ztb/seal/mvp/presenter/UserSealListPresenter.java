/*
 * Lists seals and deletes one by id, using UserSealListModel2 and SealListView. Deleting never
 * edits the shown list directly. On success it asks the view to refreshList, and on failure it
 * leaves the list alone.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.SealListView;
import contract.UserSealListModel2;

public class UserSealListPresenter extends BasePresenter<UserSealListModel2, SealListView> {
    public UserSealListPresenter(UserSealListModel2 model, SealListView rootView) {
        super(model, rootView);
    }

    /**
     * No loading indicator is used here; each emitted list goes straight to showSealList, and
     * errors set both the error page and a message.
     */
    public void loadSealList() {
        addSubscribe(
                mModel.getSealList().subscribeWith(new DisposableSubscriber<List<SealInfoBean>>() {
                    @Override
                    public void onNext(List<SealInfoBean> sealInfoBeans) {
                        mRootView.showSealList(sealInfoBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * The delete runs between showLoading and hideLoading, and loading is hidden on both success
     * and failure.
     */
    public void deleteSeal(String sealId) {
        mRootView.showLoading();
        addSubscribe(
                mModel.deleteSeal(sealId)
                        .subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult httpResult) {
                                // Loading is hidden before refreshList, and the success message
                                // comes last.
                                mRootView.hideLoading();
                                mRootView.refreshList();
                                mRootView.showMessage("删除成功");
                            }

                            @Override
                            public void onError(Throwable t) {
                                mRootView.hideLoading();
                                // Failures only show a message; no refresh is requested.
                                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }
}
