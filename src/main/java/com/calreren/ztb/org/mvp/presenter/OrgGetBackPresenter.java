/*
 * Submits requests to recover an organization's main-manager or group-manager role, usually after
 * uploading a letter of authorization. uploadTrustAndSubmitGetBack picks an upload bucket from
 * fromType, uploads the file, takes the first returned file id and hands it to
 * submitMainManagerGetBack for CODE_01 or submitGroupManagerGetBack for any other value. On
 * success both submit methods open the review-progress route with the enterprise id and a matching
 * fromType (the group variant also passes the group name), then finish the current activity.
 * Loading is hidden on every submit outcome and on upload failure, but not after a successful
 * upload, because the chained submit hides it when it ends.
 */
package com.calreren.ztb.org.mvp.presenter;

import app.common.ResultCodes;
import app.contract.OrgEmptyView;
import app.contract.OrgRegisterSubmitModel;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgRegisterBean;

import java.util.List;

import router.RouteNavigator;

/**
 * 组织找回 Presenter
 */
public class OrgGetBackPresenter extends BasePresenter<OrgRegisterSubmitModel, OrgEmptyView> {

    public OrgGetBackPresenter(OrgRegisterSubmitModel model, OrgEmptyView rootView) {
        super(model, rootView);
    }

    /**
     * 提交主管理员找回申请
     */
    public void submitMainManagerGetBack(String enterpriseId, String applicantName,
                                         String creditCode, String fileId, String applyReason) {
        // The main-manager path goes through submitOrgRegisterExt, which also takes the applicant
        // name and credit code; the group path sends neither.
        addSubscribe(mModel.submitOrgRegisterExt(enterpriseId, applicantName, creditCode, fileId, applyReason)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        // The review screen receives CODE_01 and no group extra, which is the
                        // combination this code uses for a main-manager request.
                        RouteNavigator.getInstance()
                                .build("/org/OrgGetBackReviewActivity")
                                .withSerializable("orgId", enterpriseId)
                                .withString("fromType", ResultCodes.CODE_01)
                                .navigation();
                        // Finishing after starting the route takes the submit form off the back
                        // stack, so going back from the review screen does not return to the
                        // filled-in form.
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 提交组管理员找回申请
     */
    public void submitGroupManagerGetBack(String enterpriseId, String groupName, String fileId, String applyReason) {
        // Only the enterprise id, group name, file id and reason are sent here; applicantName and
        // creditCode from the upload method are not used on this path.
        addSubscribe(mModel.submitOrgRegister(enterpriseId, groupName, fileId, applyReason)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean data) {
                        mRootView.hideLoading();
                        // Unlike the main-manager branch, this adds the group name with fromType
                        // CODE_00, matching the orgId and group pair that
                        // OrgGetBackReviewPresenter.loadApplyStatusWithOrg takes.
                        RouteNavigator.getInstance()
                                .build("/org/OrgGetBackReviewActivity")
                                .withSerializable("orgId", enterpriseId)
                                .withString("group", groupName)
                                .withString("fromType", ResultCodes.CODE_00)
                                .navigation();
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.hideLoading();
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 上传授权委托书并提交找回申请
     *
     * @param filePath  授权委托书文件路径
     * @param fromType  找回类型（组管理员或主管理员）
     * @param enterpriseId 企业ID
     * @param groupName 管理组
     */
    public void uploadTrustAndSubmitGetBack(String filePath, String fromType, String enterpriseId, String applicantName, String creditCode, String groupName, String applyReason) {
        // Example: fromType CODE_00 selects "orgGroupManagerRetrieveTrust"; CODE_01, any other
        // value or null selects "orgMainManagerRetrieveTrust". Calling equals on the constant
        // keeps a null fromType from throwing.
        String bucket = ResultCodes.CODE_00.equals(fromType) ? "orgGroupManagerRetrieveTrust" : "orgMainManagerRetrieveTrust";
        UploadBatchBody batchBody = new UploadBatchBody(filePath, bucket, "");

        // The upload goes through the shared public service rather than mModel, and the submit
        // call starts only from this subscriber's onNext, so the two requests always run in
        // sequence.
        addSubscribe(ZTBServiceProvider.getInstance()
                .getPublicService()
                .uploadFiles(batchBody)
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> result) {
                        // The batch body is built from a single path, and only the first entry of
                        // the result list is read for its file id.
                        String fileId = result.get(0).getFileId();
                        // CODE_01 routes to the main-manager submit; every other fromType goes to
                        // the group-manager submit.
                        if (ResultCodes.CODE_01.equals(fromType)) {
                            submitMainManagerGetBack(enterpriseId, applicantName, creditCode, fileId, applyReason);
                        } else {
                            submitGroupManagerGetBack(enterpriseId, groupName, fileId, applyReason);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An upload failure is shown as a plain message, while a submit failure
                        // later in the chain goes to a confirm dialog.
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
