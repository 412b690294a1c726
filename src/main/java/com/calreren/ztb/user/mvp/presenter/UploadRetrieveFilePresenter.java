/*
 * Backs the account retrieval form with three separate requests: a dictionary of ID types from the
 * public service, an upload of three identity images, and a final submission through the model's
 * bindAccount. Each request is wrapped in a DisposableSubscriber passed to addSubscribe, and the
 * presenter keeps no state between them. Every failure path hides loading and shows the message
 * produced by ZTBExceptionHelper.handleException; success paths forward the result object to the
 * matching view method.
 */
package com.calreren.ztb.user.mvp.presenter;

import contract.BindAccountApi;
import contract.AttachmentView;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class UploadRetrieveFilePresenter extends BasePresenter<BindAccountApi, AttachmentView> {

    public UploadRetrieveFilePresenter(BindAccountApi model, AttachmentView rootView) {
        super(model, rootView);
    }

    /**
     * The dictionary key "account_retrieve_IDType" selects which list the public service returns;
     * the entries go to showDictionaries as received.
     */
    public void loadIdTypes() {
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("account_retrieve_IDType").subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onNext(List<DictionaryBean> dictionaryBeans) {
                        mRootView.hideLoading();
                        mRootView.showDictionaries(dictionaryBeans);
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

    public void uploadRetrieveImages(String fontPath, String sidePath, String handPath) {
        // The three images share one batch request; their field names idCardFront, idCardSide and
        // idCardHand tell them apart, and the third constructor argument is always empty here.
        UploadBatchBody frontFile = new UploadBatchBody(fontPath, "idCardFront", "");
        UploadBatchBody sideFile = new UploadBatchBody(sidePath, "idCardSide", "");
        UploadBatchBody handFile = new UploadBatchBody(handPath, "idCardHand", "");
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().uploadFiles(frontFile, sideFile, handFile).subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> fileResultBeans) {
                        // Success leaves the loading state to the view; only the list of upload
                        // results is passed on.
                        mRootView.showUploadResult(fileResultBeans);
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
     * The five strings are forwarded in the same order to bindAccount, and the returned CommonBean
     * goes to showBindResult whatever its contents.
     */
    public void submitRetrieveInfo(String name, String type, String code, String phone, String verify) {
        addSubscribe(
                mModel.bindAccount(name, type, code, phone, verify).subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        mRootView.hideLoading();
                        mRootView.showBindResult(bean);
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
