/*
 * Backs the manager application screen with two independent requests. One loads common data for an
 * organization and a goods type, and the other uploads a single file. Results reach CommonDataView
 * through showCommonData and onFilesUploaded, and each subscription is registered through
 * addSubscribe.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.CommonDataModel;
import app.contract.CommonDataView;

public class OrgApplyManagerPresenter extends BasePresenter<CommonDataModel, CommonDataView> {

    public OrgApplyManagerPresenter(CommonDataModel model, CommonDataView rootView) {
        super(model, rootView);
    }

    /**
     * Despite the submit wording, this only calls getCommonData with the three arguments and shows
     * the CommonBean it returns.
     */
    public void submitManagerAction(String orgId, String goodsType, String sourceGoodsId) {
        addSubscribe(mModel.getCommonData(orgId, goodsType, sourceGoodsId)
                .subscribeWith(new DisposableSubscriber<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mRootView.showCommonData(commonBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Failure here opens an error confirm dialog, while a failure of the
                        // upload below shows only a message.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 上传文件
     */
    public void uploadWaitTask(String invoiceUrl) {
        // The given path is the file, "waitTask" is its key and the third argument is empty.
        // uploadFiles receives this single body.
        UploadBatchBody body = new UploadBatchBody(invoiceUrl, "waitTask", "");
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // Loading is not hidden on success; the result list is handed to the view
                        // as it is.
                        mRootView.onFilesUploaded(uploadFileResultBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
