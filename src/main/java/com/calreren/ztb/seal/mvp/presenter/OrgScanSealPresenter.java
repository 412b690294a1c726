/*
 * Runs the scanned-seal flow. An image is scanned by the model, uploaded with the sealImage
 * category, run through the model's OCR check, and then submitted as the company seal. The OCR
 * status decides the next step: a valid result submits at once, an undecided one asks the view to
 * confirm, and any other result shows an error. Submission uses ZTBAuthSubscriber, so expired
 * authorization opens a dialog that re-queries apply status. Loading is shown at the start of a
 * chain and hidden where the chain fails or stops.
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

import org.opencv.android.OpenCVLoader;

import app.common.ResultCodes;

import sealcontract.OrgScanSealModel2;
import sealcontract.OrgScanSealView;

public class OrgScanSealPresenter extends BasePresenter<OrgScanSealModel2, OrgScanSealView> {

    public OrgScanSealPresenter(OrgScanSealModel2 model, OrgScanSealView rootView) {
        super(model, rootView);
        // OpenCV's native libraries are loaded when the presenter is built, before any scan call.
        // The boolean result of initDebug is ignored.
        OpenCVLoader.initDebug();
    }

    /**
     * 扫描印章
     */
    public void scanSeal(int scanType, String scanPath) {
        // No loading is shown here. The result string is passed to the view and loading is hidden
        // afterward, and a failure shows a fixed retry message.
        addSubscribe(mModel.scanSeal(mRootView.getActivity(), scanType, scanPath)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String uri) {
                        mRootView.showScanResult(uri);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("扫描失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 扫描印章
     */
    public void scanSealBitmap(Bitmap bitmap) {
        mRootView.showLoading();
        // scanBitmap receives the activity along with the bitmap, and its string result is passed
        // to showOcrResult as a file path.
        addSubscribe(mModel.scanBitmap(mRootView.getActivity(), bitmap)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String filePath) {
                        // Loading is left visible after the result reaches the view; only a
                        // failure hides it here.
                        mRootView.showOcrResult(filePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage("扫描失败，请重试");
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
        // A failure reports the same helper text twice, once as a message and once as an error
        // page; loading is not touched.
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
        // Hides loading on both outcomes without showing it, and returns applyType to the view
        // together with the status.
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
                        // Only "01" means made, and that branch hides loading. Anything else, null
                        // included, calls the view's submitSeal with loading still showing.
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
     * 上传图片
     *
     * @param filePath 文件路径
     */
    public void uploadSealImage(String orgId, String filePath, String legalId, String sealType) {
        mRootView.showLoading();
        // Starts the chain of upload, then OCR check of the first file id, then submission. The
        // loading shown here is hidden at whichever step stops the chain.
        UploadBatchBody body = new UploadBatchBody(filePath, "sealImage", legalId);
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().uploadFiles(body)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                        // An empty result list is sent to this subscriber's onError, giving the
                        // same hide-and-message handling as a failed upload.
                        if (uploadFileResultBeans.size() > 0) {
                            checkSealOcr(uploadFileResultBeans.get(0).getFileId(), orgId, legalId, sealType);
                        } else {
                            onError(new Throwable("上传失败，请重试"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * OCR是否有效
     */
    private void checkSealOcr(String fileId, String orgId, String legalId, String sealType) {
        // Runs only after a successful upload, so loading is still showing when it starts.
        addSubscribe(mModel.checkSealOcr(fileId, orgId, legalId)
                .subscribeWith(new DisposableSubscriber<SealOCRBean>() {
                    @Override
                    public void onNext(SealOCRBean sealOCRBean) {
                        // Status "00" submits at once with loading still up and passes sealType as
                        // the last argument. Status "01" hides loading and hands the tips and
                        // fileId to the view. Any other value, null included, is treated as
                        // invalid: for example "02" hides loading and calls showOcrError with the
                        // tips.
                        if ("00".equals(sealOCRBean.getOcrStatus())) {
                            //有效，直接提交
                            submitSealWithAuth(fileId, orgId, legalId, sealType);
                        } else if ("01".equals(sealOCRBean.getOcrStatus())) {
                            //无法判断，需要弹框
                            mRootView.hideLoading();
                            mRootView.showOcrConfirm(sealOCRBean.getTips(), fileId);
                        } else {
                            //无效
                            mRootView.hideLoading();
                            mRootView.showOcrError(sealOCRBean.getTips());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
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
    public void submitSealWithAuth(String fileId, String orgId, String legalId, String authSignId) {
        // The seal type sent to the model is always the empty string. The last parameter, which
        // checkSealOcr fills with sealType, is used only when authorization has expired, passing
        // through showAuthExpiredDialog to queryApplyStatus as its legalId.
        addSubscribe(mModel.submitSeal(fileId, orgId, legalId, "")
                .subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
                    @Override
                    public void _onNext(AuthExpiredResult baseResponse) {
                        mRootView.showMessage("制作成功");
                        // Success finishes the activity without hiding loading, whereas errors and
                        // expired authorization hide it first.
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
     * The third parameter is forwarded as the legalId of queryApplyStatus, and the cancel button
     * has no listener.
     */
    private void showAuthExpiredDialog(AuthExpiredResult result, String orgId, String sealType) {
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity())
                .setTitle("提示")
                .setMessage(result.getMsg())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    //触发申请制作印章
                    if (ResultCodes.CODE_6001.equals(result.getCode())) {
                        // CODE_6001 selects CODE_01, CODE_6002 selects CODE_00, and every other
                        // code selects CODE_02 as the apply type.
                        queryApplyStatus(orgId, sealType, ResultCodes.CODE_01);
                    } else if (ResultCodes.CODE_6002.equals(result.getCode())) {
                        queryApplyStatus(orgId, sealType, ResultCodes.CODE_00);
                    } else {
                        queryApplyStatus(orgId, sealType, ResultCodes.CODE_02);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
