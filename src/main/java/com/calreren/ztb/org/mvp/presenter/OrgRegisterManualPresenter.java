/*
 * Drives manual org registration in two calls. uploadLicenseImages sends three local image paths
 * in one batch to the public service and hands the result list to the view. submitOrgRegister
 * sends the form fields and three file URLs to the model. The only link between them in this code
 * is that the upload keys match the URL parameters: businessLicense, legalIdCardFront and
 * legalIdCardSide. A successful submit opens the basic-info review screen for the returned orgId,
 * closes the earlier registration screens and broadcasts an event. Failures hide loading: submit
 * errors go to a confirm dialog, upload errors go to a plain message.
 */
package com.calreren.ztb.org.mvp.presenter;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.http.UploadBatchBody;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterActivity;
import com.calreren.ztb.org.mvp.view.activity.OrgRegisterGuideActivity;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.contract.OrgFileUploadView;
import app.contract.OrgRegisterManualContract;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import router.RouteNavigator;
import com.blankj.utilcode.util.ActivityUtils;

public class OrgRegisterManualPresenter extends BasePresenter<OrgRegisterManualContract, OrgFileUploadView> {

    public OrgRegisterManualPresenter(OrgRegisterManualContract model, OrgFileUploadView rootView) {
        super(model, rootView);
    }

    /**
     * The caller supplies the three file URLs as strings. The model also receives a fixed "00"
     * after orgName and a fixed "01" after code; neither comes from the caller.
     */
    public void submitOrgRegister(String areaCode, String orgName, String creditCode, String legalName,
                               String certNo, String phone, String code,
                               String businessLicenseUrl, String legalIdCardFrontUrl, String legalIdCardSideUrl) {
        addSubscribe(mModel
                .registerManualOrg(areaCode, orgName, "00", creditCode, legalName,
                        certNo, phone, code, "01",
                        businessLicenseUrl, legalIdCardFrontUrl, legalIdCardSideUrl)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {
                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        // Loading is hidden before navigation. The new screen gets only the orgId
                        // from the response bean.
                        mRootView.hideLoading();
                        RouteNavigator.getInstance().build("/org/OrgRegisterBasicInfoReviewActivity")
                                .withString("orgId", orgRegisterBean.getOrgId()).navigation();
                        // Both classes are closed by type, so any open instance of each is
                        // finished no matter which activity called this presenter.
                        ActivityUtils.finishActivity(OrgRegisterActivity.class);
                        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
                        // Receivers match on the string "close_auth_success" with a null payload,
                        // so changing that key silently stops them reacting.
                        EventBus.getDefault().post(new EventMessage("close_auth_success", null));
                        // The presenter's own activity is finished last, after the route, the
                        // other closes and the event post.
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Submit errors use a confirm dialog, so the user must dismiss them,
                        // unlike upload errors.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 1：营业执照，2：法人身份证正面，3：法人身份证反面
     */
    public void uploadLicenseImages(String licenseImagePath, String identityCard, String identityCardBack) {
        // Each body pairs a local path with the server field key and an empty third argument.
        // Their order, 1 to 3, follows the numbering in the doc comment above.
        UploadBatchBody body1 = new UploadBatchBody(licenseImagePath, "businessLicense", "");
        UploadBatchBody body2 = new UploadBatchBody(identityCard, "legalIdCardFront", "");
        UploadBatchBody body3 = new UploadBatchBody(identityCardBack, "legalIdCardSide", "");
        addSubscribe(ZTBServiceProvider.getInstance()
                .getPublicService()
                .uploadFiles(body1, body2, body3)
                .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                    @Override
                    public void onNext(List<UploadFileResultBean> beans) {
                        // Only the error path hides loading here. On success the list goes to the
                        // view unchanged, in the order the service returns it.
                        mRootView.onFilesUploaded(beans);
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
}
