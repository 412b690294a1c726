/*
 * Loads one seal's details through the model and shows them on the content page. Any failure
 * switches to the empty page and shows no message.
 */
package com.calreren.ztb.seal.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.seal.bean.SealDetailBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import contract.SealDetailModel2;
import contract.SealDetailView;

/**
 * 印章详情表示器
 */
public class SealDetailPresenter extends BasePresenter<SealDetailModel2, SealDetailView> {

    public SealDetailPresenter(SealDetailModel2 model, SealDetailView rootView) {
        super(model, rootView);
    }

    public void loadSealDetail(String sealId) {
        // The content page is switched in before the details are filled. On error the exception is
        // neither converted nor shown, so the user sees only the empty page.
        addSubscribe(mModel.getSealDetail(sealId).subscribeWith(new DisposableSubscriber<SealDetailBean>() {
            @Override
            public void onNext(SealDetailBean sealDetailBean) {
                mRootView.showContentPage();
                mRootView.showSealDetail(sealDetailBean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.showEmptyPage();
            }
        }));
    }
}
