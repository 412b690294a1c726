/*
 * Runs the seal upload flow. uploadSealImage sends the image as a batch upload, and
 * invokeRecognizeSeal runs recognition on the first returned file. Only an ocrStatus of "00" leads
 * on to submitSeal, which finishes the activity on success. Other methods load the seal types,
 * check whether a seal already exists, upload a bitmap to get a preview URI, and re-apply when
 * submission reports expired authorization. The loading indicator is shown once at the start of
 * the chained upload, recognition and submit calls and stays up across them; the failure and
 * dialog branches hide it, while a successful submit closes the screen instead.
 */
package com.calreren.ztb.seal.mvp.presenter;

import android.graphics.Bitmap;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBAuthSubscriber;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.bean.OrgSealMadeBean;
import com.calreren.ztb.seal.bean.SealOCRBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

import contract.OrgUploadSealModel2;
import contract.OrgUploadSealView;

/**
 * 印章上传
 */
public class OrgUploadSealPresenter extends BasePresenter<OrgUploadSealModel2, OrgUploadSealView> {

    public OrgUploadSealPresenter(OrgUploadSealModel2 model, OrgUploadSealView rootView) {
        super(model, rootView);
    }

    public void loadSealTypes(String orgId) {
        // The content page is switched to only on success; a failure shows the error page.
        addSubscribe(mModel.getSealTypes(orgId).subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
            @Override
            public void onNext(List<SealTypeBean> sealTypeBeans) {
                mRootView.showSealTypes(sealTypeBeans);
                mRootView.showContentPage();
            }

            @Override
            public void onError(Throwable e) {
                // The exception is converted twice, once for the message and once for the error
                // page.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The result and the requested type go back to the view, and failures become a message. Both
     * buttons of the expired alert below route here.
     */
    public void applyUploadSeal(String orgId, String groupId, String type) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgId, groupId, type).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onNext(ApplyStatusBean applyStatusBean) {
                mRootView.hideLoading();
                mRootView.onApplySuccess(applyStatusBean, type);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void checkSealMade(String orgId, String groupId) {
        mRootView.showLoading();
        addSubscribe(mModel.getOrgSealMade(orgId, groupId)
                .subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
                    @Override
                    public void onNext(OrgSealMadeBean orgSealMadeBean) {
                        // When the seal already exists, loading is hidden and a dialog is shown.
                        // Otherwise the indicator stays up and the view's regenerateSeal takes
                        // over.
                        if ("01".equals(orgSealMadeBean.getIsMadeSeal())) {
                            // 已制作
                            mRootView.hideLoading();
                            mRootView.showMadeSealDialog();
                        } else {
                            // 未制作
                            mRootView.regenerateSeal();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    /**
     * The outcome arrives through ZTBAuthSubscriber's three branches. Loading is hidden on the
     * expired and error branches, which were reached with the indicator still up from the upload
     * chain.
     */
    public void submitSeal(String orgId, String groupId, String sealType, String imageId) {
        addSubscribe(mModel.submitSeal(orgId, groupId, sealType, "")
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onAuthExpired(AuthExpiredResult authExpiredResult) {
                        mRootView.hideLoading();
                        showAuthExpiredAlert(authExpiredResult, groupId, imageId);
                    }

                    @Override
                    public void _onError(String msg) {
                        mRootView.hideLoading();
                        mRootView.showMessage(msg);
                    }

                    @Override
                    public void _onNext(AuthExpiredResult authExpiredResult) {
                        // The activity is finished right after the message, without hiding the
                        // loading indicator, so the whole screen closes instead.
                        mRootView.showMessage("上传成功");
                        mRootView.getActivity().finish();
                    }
                }));
    }

    /**
     * The alert shows the server's message. The negative button only closes it, and the positive
     * button starts a new apply-status request.
     */
    private void showAuthExpiredAlert(AuthExpiredResult authExpiredResult, String orgId, String groupId) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(authExpiredResult.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // The expiry code picks the apply type: CODE_6001 gives CODE_01, CODE_6002
                    // gives CODE_00, and any other code gives CODE_02.
                    if (ResultCodes.CODE_6001.equals(authExpiredResult.getCode())) {
                        applyUploadSeal(orgId, groupId, ResultCodes.CODE_01);
                    } else if (ResultCodes.CODE_6002.equals(authExpiredResult.getCode())) {
                        applyUploadSeal(orgId, groupId, ResultCodes.CODE_00);
                    } else {
                        applyUploadSeal(orgId, groupId, ResultCodes.CODE_02);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void uploadSealImage(String orgId, String groupId, String sealType, String imagePath) {
        mRootView.showLoading();
        // The upload body is built from groupId, the fixed tag "sealImage" and the seal type.
        // imagePath is not part of the upload and is only passed along to recognition.
        UploadBatchBody uploadBatchBody = new UploadBatchBody(groupId, "sealImage", sealType);
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .uploadFiles(uploadBatchBody)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadResultBeans) {
                        // An empty result list is routed into this subscriber's own onError, so it
                        // hides loading and shows a message just as a request failure would. When
                        // several files come back, only the first is used.
                        if (uploadResultBeans.size() > 0) {
                            UploadFileResultBean resultBean = uploadResultBeans.get(0);
                            invokeRecognizeSeal(resultBean.getFileId(), orgId, sealType, imagePath);
                        } else {
                            onError(new Throwable("上传失败，请重试"));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }
                }));
    }

    private void invokeRecognizeSeal(String imageId, String groupId, String sealType, String imagePath) {
        // Recognition runs on the uploaded file id, not on the local image path.
        addSubscribe(mModel.recognizeSeal(imageId, groupId, sealType).subscribeWith(new DisposableSubscriber<SealOCRBean>() {
            @Override
            public void onNext(SealOCRBean sealOCRBean) {
                // The outcome depends on ocrStatus. "00" continues to submission with loading
                // still showing. "01" hides loading and shows the tips together with the image id
                // for a follow-up. Any other value, including null, hides loading and shows the
                // tips as an error.
                if ("00".equals(sealOCRBean.getOcrStatus())) {
                    // 校验成功
                    submitSeal(imageId, groupId, sealType, imagePath);
                } else if ("01".equals(sealOCRBean.getOcrStatus())) {
                    // 提示框
                    mRootView.hideLoading();
                    mRootView.showOcrTipsDialog(sealOCRBean.getTips(), imageId);
                } else {
                    // 错误
                    mRootView.hideLoading();
                    mRootView.showOcrError(sealOCRBean.getTips());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }
        }));
    }

    public void uploadSealBitmap(Bitmap bitmap) {
        // The model converts and uploads the bitmap, using the view's activity as its context, and
        // returns a URI string.
        addSubscribe(mModel.uploadBitmap(mRootView.getActivity(), bitmap).subscribeWith(new DisposableSubscriber<String>() {
            @Override
            public void onNext(String uri) {
                mRootView.showSealImageUrl(uri);
                mRootView.hideLoading();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // Unlike the other methods, this one shows the raw exception message in a confirm
                // dialog instead of converting it with ZTBExceptionHelper.
                mRootView.showErrorConfirmDialog(e.getMessage());
            }
        }));
    }
}
