/*
 * Runs the company seal-making flow as a chain of requests. The model turns a bitmap into a string
 * used as the upload's file location, that file is uploaded with the sealImage category, and the
 * first returned file id is submitted as the seal. If the submit reports expired authorization, a
 * dialog offers to re-query whether an application is allowed, with the apply type chosen from the
 * response code. Separate calls load the seal types and check whether a seal was already made.
 * Loading is shown once at the start of a chain and hidden at whichever step fails.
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
import com.calreren.ztb.seal.bean.SealTypeBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.common.ResultCodes;

import sealcontract.OrgMakeSealModel2;
import sealcontract.OrgMakeSealView;

public class OrgMakeSealPresenter extends BasePresenter<OrgMakeSealModel2, OrgMakeSealView> {

    public OrgMakeSealPresenter(OrgMakeSealModel2 model, OrgMakeSealView rootView) {
        super(model, rootView);
    }


    /**
     * 上传盖章图
     */
    public void uploadSealBitmap(Bitmap bitmap, String orgId, String legalId, String sealType, String authSignId) {
        // Loading shown here stays up through the upload and submit steps that follow. Those steps
        // hide it when a step fails or authorization has expired; on success the activity is
        // finished instead.
        mRootView.showLoading();
        addSubscribe(mModel.uploadBitmap(mRootView.getActivity(), bitmap, legalId)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The string from the model becomes the upload's file location, so the
                        // second request starts only after the first has produced it.
                        uploadSealImage(s, orgId, legalId, sealType, authSignId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Any failure of the model step shows a fixed retry message instead of the
                        // exception's text.
                        mRootView.showMessage("上传失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传图片提交
     */
    private void uploadSealImage(String fileUrl, String orgId, String legalId, String sealType, String authSignId) {
        UploadBatchBody body = new UploadBatchBody(fileUrl, "sealImage", legalId);
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // Only the first result's fileId is submitted. An empty list is routed
                        // into this subscriber's own onError, so it hides loading and shows a
                        // message the same way a failed request would.
                        if (uploadFileResultBeans.size() > 0) {
                            submitSealWithAuth(uploadFileResultBeans.get(0).getFileId(), orgId, legalId, sealType, authSignId);
                        } else {
                            onError(new Throwable("上传失败，请重试"));
                        }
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


    /**
     * 加载印章
     */
    public void loadSealTypes(String orgId) {
        // No loading calls are made here. A failure both shows a message and switches the view to
        // an error page, each with the helper's text.
        addSubscribe(mModel.getSealTypes(orgId)
                .subscribeWith(new DisposableSubscriber<List<SealTypeBean>>() {
                    @Override
                    public void onNext(List<SealTypeBean> sealTypeBeans) {
                        mRootView.showSealTypes(sealTypeBeans);
                        mRootView.showContentPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                        mRootView.showErrorPage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 查询是否可以申请（企业、法人）
     */
    public void queryApplyStatus(String orgId, String legalId, String applyType) {
        // Does not show loading itself. It hides loading on both outcomes and passes applyType
        // back to the view along with the result.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgId, legalId, applyType)
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        mRootView.hideLoading();
                        mRootView.showApplyStatus(applyStatusBean, applyType);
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

    /**
     * 查询企业印章是否制作了
     */
    public void checkSealMade(String orgId, String legalId) {
        mRootView.showLoading();
        addSubscribe(mModel.isSealMade(orgId, legalId)
                .subscribeWith(new DisposableSubscriber<OrgSealMadeBean>() {
                    @Override
                    public void onNext(OrgSealMadeBean orgSealMadeBean) {
                        // Only the exact string "01" counts as made; any other value, including
                        // null, falls through to submitSeal. In that branch loading is left
                        // showing, so the view's submit continues under the same indicator.
                        if ("01".equals(orgSealMadeBean.getIsMadeSeal())) {
                            //已经申请
                            mRootView.hideLoading();
                            mRootView.showSealMade();
                        } else {
                            //未申请过，允许申请
                            mRootView.submitSeal();
                        }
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

    /**
     * 提交印章制作，授权过期时弹框提示
     *
     * @param fileId     图片id
     */
    private void submitSealWithAuth(String fileId, String orgId, String legalId, String sealType, String authSignId) {
        // ZTBAuthSubscriber splits the response into success, error text and expired
        // authorization. sealType is sent to the model, while authSignId is used only if
        // authorization has expired.
        addSubscribe(mModel.submitSeal(fileId, orgId, legalId, sealType)
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onNext(AuthExpiredResult resultBean) {
                        mRootView.showMessage("制作成功");
                        // Success finishes the activity without hiding loading.
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void _onError(String errorMessage) {
                        mRootView.hideLoading();
                        mRootView.showMessage(errorMessage);
                    }

                    @Override
                    public void _onAuthExpired(AuthExpiredResult resultBean) {
                        mRootView.hideLoading();
                        showAuthExpiredDialog(resultBean, orgId, authSignId);
                    }
                }));
    }

    /**
     * The caller has already hidden loading, so the positive button's queryApplyStatus runs
     * without an indicator; authSignId is passed as its legalId. The cancel button has no
     * listener.
     */
    private void showAuthExpiredDialog(AuthExpiredResult resultBean, String orgId, String authSignId) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(resultBean.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    //触发申请制作印章
                    if (ResultCodes.CODE_6001.equals(resultBean.getCode())) {
                        // CODE_6001 maps to apply type CODE_01, CODE_6002 maps to CODE_00, and
                        // every other code maps to CODE_02.
                        queryApplyStatus(orgId, authSignId, ResultCodes.CODE_01);
                    } else if (ResultCodes.CODE_6002.equals(resultBean.getCode())) {
                        queryApplyStatus(orgId, authSignId, ResultCodes.CODE_00);
                    } else {
                        queryApplyStatus(orgId, authSignId, ResultCodes.CODE_02);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
